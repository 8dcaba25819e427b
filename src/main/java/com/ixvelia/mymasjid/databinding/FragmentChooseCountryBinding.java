/*
 * Gives typed access to the four children of the choose-country layout: a search field, a close
 * icon, the country list and a title text. inflate creates the view, attaches it only on request,
 * and hands it to bind. bind throws, naming the first id it cannot find.
 */
package com.ixvelia.mymasjid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvelia.mymasjid.R;

public final class FragmentChooseCountryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearchCountry;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvCountryList;

  @NonNull
  public final TextView tvChooseCountry;

  private FragmentChooseCountryBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSearchCountry, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvCountryList, @NonNull TextView tvChooseCountry) {
    this.rootView = rootView;
    this.etSearchCountry = etSearchCountry;
    this.ivClose = ivClose;
    this.rvCountryList = rvCountryList;
    this.tvChooseCountry = tvChooseCountry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens separately after inflation, so parent may be null only when attachToParent
    // is false.
    View root = inflater.inflate(R.layout.fragment_choose_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseCountryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order search field, close icon, list, title. If several views are
    // missing, only the first in this order is reported.
    missingId: {
      id = R.id.et_search_country;
      EditText etSearchCountry = ViewBindings.findChildViewById(rootView, id);
      if (etSearchCountry == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_country_list;
      RecyclerView rvCountryList = ViewBindings.findChildViewById(rootView, id);
      if (rvCountryList == null) {
        break missingId;
      }

      id = R.id.tv_choose_country;
      TextView tvChooseCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseCountry == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a different root type fails with
      // ClassCastException even when all four children exist.
      return new FragmentChooseCountryBinding((ConstraintLayout) rootView, etSearchCountry, ivClose,
          rvCountryList, tvChooseCountry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
