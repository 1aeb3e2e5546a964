package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name; it merges the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.pelteno.android.takefive.DataBinderMapperImpl());
  }
}
