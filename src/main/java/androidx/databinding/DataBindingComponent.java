package androidx.databinding;

/**
 * Generated per app by data binding; no layout uses binding adapters, so it is empty.
 */
public interface DataBindingComponent {
}
