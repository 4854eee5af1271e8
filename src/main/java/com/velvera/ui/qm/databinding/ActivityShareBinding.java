/*
 * Holds typed references to the views of the share activity layout. inflate loads that layout and
 * passes its root to bind, which looks up seven required children by ID and stores them in final
 * fields. bind checks the children in a fixed order and throws on the first one that is absent, so
 * a binding that is returned always has every field non-null. getRoot returns the ScrollView that
 * bind casts the root to.
 */
package com.velvera.ui.qm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvera.ui.qm.R;

public final class ActivityShareBinding implements ViewBinding {
  /**
   * Layout root, exposed through getRoot; bind casts the supplied view to ScrollView, so a root of
   * any other type fails with ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView buttonShare;

  @NonNull
  public final TextView tvInvited;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvStep;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final CardView vCount;

  @NonNull
  public final CardView vTip;

  private ActivityShareBinding(@NonNull final ScrollView rootView, @NonNull final TextView buttonShare,
      @NonNull final TextView tvInvited, @NonNull final TextView tvReward,
      @NonNull final TextView tvStep, @NonNull final TextView tvTitle,
      @NonNull final CardView vCount, @NonNull final CardView vTip) {
    this.rootView = rootView;
    this.buttonShare = buttonShare;
    this.tvInvited = tvInvited;
    this.tvReward = tvReward;
    this.tvStep = tvStep;
    this.tvTitle = tvTitle;
    this.vCount = vCount;
    this.vTip = vTip;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull final LayoutInflater inflater) {
    // With no parent, layout params on the layout's root tag are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The inflater is never asked to attach, and attaching happens below, so bind always receives
    // the layout root rather than the parent. Passing attachToParent true with a null parent
    // throws NullPointerException at addView.
    final View root = inflater.inflate(R.layout.activity_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareBinding bind(@NonNull final View rootView) {
    // id keeps the last ID tried, so after a failed lookup it names the first missing view. For
    // example, if tvReward is absent, the nesting stops there and the message reports tvReward's
    // resource name, not vTip's.
    int id;
    id = R.id.buttonShare;
    final TextView buttonShare = ViewBindings.findChildViewById(rootView, id);
    if (buttonShare != null) {
      id = R.id.tvInvited;
      final TextView tvInvited = ViewBindings.findChildViewById(rootView, id);
      if (tvInvited != null) {
        id = R.id.tvReward;
        final TextView tvReward = ViewBindings.findChildViewById(rootView, id);
        if (tvReward != null) {
          id = R.id.tvStep;
          final TextView tvStep = ViewBindings.findChildViewById(rootView, id);
          if (tvStep != null) {
            id = R.id.tvTitle;
            final TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle != null) {
              id = R.id.vCount;
              final CardView vCount = ViewBindings.findChildViewById(rootView, id);
              if (vCount != null) {
                id = R.id.vTip;
                final CardView vTip = ViewBindings.findChildViewById(rootView, id);
                if (vTip != null) {
                  return new ActivityShareBinding((ScrollView) rootView, buttonShare, tvInvited,
                      tvReward, tvStep, tvTitle, vCount, vTip);
                }
              }
            }
          }
        }
      }
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
