/*
 * Binds the fragment_data layout, whose root is a ConstraintLayout and which has no bar_root
 * include. It holds two ItemHomeDataBinding instances for two separate included views, a plain
 * View, a RecyclerView, a ViewPager2 with a TabLayout, five LinearLayouts and ten TextViews. bind
 * looks up all twenty-one ids in declaration order and builds the binding only when every one is
 * found, so each public field is non-null on any instance. The first missing id is reported in a
 * NullPointerException, and no later ids are checked.
 */
package com.jallerex.kelianmeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.jallerex.kelianmeng.R;

public final class FragmentDataBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot returns a ConstraintLayout and bind casts the root view
   * to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * itemData01 and itemData02 share the ItemHomeDataBinding type but wrap different included
   * views, so each holds its own child references.
   */
  @NonNull
  public final ItemHomeDataBinding itemData01;

  @NonNull
  public final ItemHomeDataBinding itemData02;

  /**
   * Kept as a plain View because the lookup assigns it to View, so no narrower cast can fail for
   * it.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView listScreen;

  @NonNull
  public final LinearLayout llScreen;

  /**
   * The three tab containers share the suffixes 01, 02 and 03 with a title and a text TextView
   * below; each is looked up by its own id, so nothing here checks that the TextViews sit inside
   * the matching container.
   */
  @NonNull
  public final LinearLayout llTab01;

  @NonNull
  public final LinearLayout llTab02;

  @NonNull
  public final LinearLayout llTab03;

  /**
   * mapContainer and mapIndicator are only held here; nothing in this class connects the pager to
   * the tabs.
   */
  @NonNull
  public final ViewPager2 mapContainer;

  @NonNull
  public final TabLayout mapIndicator;

  @NonNull
  public final LinearLayout screenRoot;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvScreen;

  @NonNull
  public final TextView tvTab01Text;

  @NonNull
  public final TextView tvTab01Title;

  @NonNull
  public final TextView tvTab02Text;

  @NonNull
  public final TextView tvTab02Title;

  @NonNull
  public final TextView tvTab03Text;

  @NonNull
  public final TextView tvTab03Title;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the root plus the twenty-one looked-up views, in the order bind passes them. Two
   * arguments of the same type could be swapped without a compile error, so the order here and in
   * bind must stay aligned.
   */
  private FragmentDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemHomeDataBinding itemData01, @NonNull ItemHomeDataBinding itemData02,
      @NonNull View line, @NonNull RecyclerView listScreen, @NonNull LinearLayout llScreen,
      @NonNull LinearLayout llTab01, @NonNull LinearLayout llTab02, @NonNull LinearLayout llTab03,
      @NonNull ViewPager2 mapContainer, @NonNull TabLayout mapIndicator,
      @NonNull LinearLayout screenRoot, @NonNull TextView tvContent, @NonNull TextView tvMore,
      @NonNull TextView tvScreen, @NonNull TextView tvTab01Text, @NonNull TextView tvTab01Title,
      @NonNull TextView tvTab02Text, @NonNull TextView tvTab02Title, @NonNull TextView tvTab03Text,
      @NonNull TextView tvTab03Title, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itemData01 = itemData01;
    this.itemData02 = itemData02;
    this.line = line;
    this.listScreen = listScreen;
    this.llScreen = llScreen;
    this.llTab01 = llTab01;
    this.llTab02 = llTab02;
    this.llTab03 = llTab03;
    this.mapContainer = mapContainer;
    this.mapIndicator = mapIndicator;
    this.screenRoot = screenRoot;
    this.tvContent = tvContent;
    this.tvMore = tvMore;
    this.tvScreen = tvScreen;
    this.tvTab01Text = tvTab01Text;
    this.tvTab01Title = tvTab01Title;
    this.tvTab02Text = tvTab02Text;
    this.tvTab02Title = tvTab02Title;
    this.tvTab03Text = tvTab03Text;
    this.tvTab03Title = tvTab03Title;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the exact view given to bind, narrowed to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the root gets parent's LayoutParams, and it is added afterwards only on
    // request. A true attachToParent with a null parent throws NullPointerException in addView.
    View root = inflater.inflate(R.layout.fragment_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before every lookup, so a break leaves it holding the id that came back
    // null. Example: if tv_more is absent, the eleven lookups before it succeed, the block exits
    // with id equal to R.id.tv_more, and the remaining eight ids are never checked.
    missingId: {
      id = R.id.item_data01;
      View itemData01 = ViewBindings.findChildViewById(rootView, id);
      if (itemData01 == null) {
        break missingId;
      }
      // ItemHomeDataBinding.bind receives the included view and resolves what is inside it. It
      // runs before item_data02 is looked up, so an exception from it stops the remaining checks.
      ItemHomeDataBinding binding_itemData01 = ItemHomeDataBinding.bind(itemData01);

      id = R.id.item_data02;
      View itemData02 = ViewBindings.findChildViewById(rootView, id);
      if (itemData02 == null) {
        break missingId;
      }
      ItemHomeDataBinding binding_itemData02 = ItemHomeDataBinding.bind(itemData02);

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.list_screen;
      RecyclerView listScreen = ViewBindings.findChildViewById(rootView, id);
      if (listScreen == null) {
        break missingId;
      }

      id = R.id.ll_screen;
      LinearLayout llScreen = ViewBindings.findChildViewById(rootView, id);
      if (llScreen == null) {
        break missingId;
      }

      id = R.id.ll_tab01;
      LinearLayout llTab01 = ViewBindings.findChildViewById(rootView, id);
      if (llTab01 == null) {
        break missingId;
      }

      id = R.id.ll_tab02;
      LinearLayout llTab02 = ViewBindings.findChildViewById(rootView, id);
      if (llTab02 == null) {
        break missingId;
      }

      id = R.id.ll_tab03;
      LinearLayout llTab03 = ViewBindings.findChildViewById(rootView, id);
      if (llTab03 == null) {
        break missingId;
      }

      id = R.id.map_container;
      // The assignment casts to ViewPager2, and the next lookup casts to TabLayout. A view with
      // the right id but another type throws ClassCastException, not the missing-view
      // NullPointerException.
      ViewPager2 mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.map_indicator;
      TabLayout mapIndicator = ViewBindings.findChildViewById(rootView, id);
      if (mapIndicator == null) {
        break missingId;
      }

      id = R.id.screen_root;
      LinearLayout screenRoot = ViewBindings.findChildViewById(rootView, id);
      if (screenRoot == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_screen;
      TextView tvScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvScreen == null) {
        break missingId;
      }

      id = R.id.tv_tab01_text;
      TextView tvTab01Text = ViewBindings.findChildViewById(rootView, id);
      if (tvTab01Text == null) {
        break missingId;
      }

      id = R.id.tv_tab01_title;
      TextView tvTab01Title = ViewBindings.findChildViewById(rootView, id);
      if (tvTab01Title == null) {
        break missingId;
      }

      id = R.id.tv_tab02_text;
      TextView tvTab02Text = ViewBindings.findChildViewById(rootView, id);
      if (tvTab02Text == null) {
        break missingId;
      }

      id = R.id.tv_tab02_title;
      TextView tvTab02Title = ViewBindings.findChildViewById(rootView, id);
      if (tvTab02Title == null) {
        break missingId;
      }

      id = R.id.tv_tab03_text;
      TextView tvTab03Text = ViewBindings.findChildViewById(rootView, id);
      if (tvTab03Text == null) {
        break missingId;
      }

      id = R.id.tv_tab03_title;
      TextView tvTab03Title = ViewBindings.findChildViewById(rootView, id);
      if (tvTab03Title == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeed; the cast requires the inflated root to
      // be a ConstraintLayout, and the argument order must match the constructor's.
      return new FragmentDataBinding((ConstraintLayout) rootView, binding_itemData01,
          binding_itemData02, line, listScreen, llScreen, llTab01, llTab02, llTab03, mapContainer,
          mapIndicator, screenRoot, tvContent, tvMore, tvScreen, tvTab01Text, tvTab01Title,
          tvTab02Text, tvTab02Title, tvTab03Text, tvTab03Title, tvTitle);
    }
    // The resource name gives the failing id in readable package:type/name form, for example a
    // name ending in id/tv_more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
