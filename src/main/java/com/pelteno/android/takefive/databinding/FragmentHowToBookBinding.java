/*
 * Holds final, typed references to the id-bearing views of fragment_how_to_book, filled once by
 * the constructor from views a subclass has already located. Callers get an instance from inflate.
 * The three-argument form forwards to the deprecated four-argument form with the library's default
 * binding component, and that form inflates the layout and returns its binding.
 */
package com.pelteno.android.takefive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

import com.pelteno.android.takefive.R;

/**
 * Typed access to the views of fragment_how_to_book. Each field is one view with an id in that layout.
 */
public abstract class FragmentHowToBookBinding extends ViewDataBinding {
  @NonNull
  public final SpringDotsIndicator dotsIndicator;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageButton imageButtonNext;

  @NonNull
  public final ImageButton imageButtonPrevious;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Views arrive in the alphabetical order of the field names, not layout order. The two
   * ImageButton parameters accept each other's view, so a swapped argument still compiles and
   * binds next and previous the wrong way round.
   */
  protected FragmentHowToBookBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      SpringDotsIndicator dotsIndicator,
      ImageView imageBack,
      ImageButton imageButtonNext,
      ImageButton imageButtonPrevious,
      TextView textTitle,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dotsIndicator = dotsIndicator;
    this.imageBack = imageBack;
    this.imageButtonNext = imageButtonNext;
    this.imageButtonPrevious = imageButtonPrevious;
    this.textTitle = textTitle;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentHowToBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets the caller choose the binding component, which may be null; the three-argument inflate
   * passes the default one here.
   */
  @NonNull
  @Deprecated
  public static FragmentHowToBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHowToBookBinding>inflateInternal(inflater, R.layout.fragment_how_to_book, root, attachToRoot, component);
  }
}
