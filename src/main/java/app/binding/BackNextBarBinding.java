/*
 * Binds an already inflated view whose root is a RelativeLayout holding back_image and save_next
 * children; the root also fills the relativeLayout field. There is no inflate or getRoot, so the
 * caller supplies the view and reaches the root through relativeLayout.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jallarex.R;
import androidx.viewbinding.ViewBindings;

public final class BackNextBarBinding {

  private final RelativeLayout rootView;

  public final LinearLayout backImage;

  public final RelativeLayout relativeLayout;

  public final TextView saveNextText;

  private BackNextBarBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout backImage,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView saveNextText) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.relativeLayout = relativeLayout;
    this.saveNextText = saveNextText;
  }

  @NonNull
  public static BackNextBarBinding bind(@NonNull View rootView) {
    int id;
    // Any missing child view leaves this block with its id set for the error message.
    missingId: {
      id = R.id.back_image;
      LinearLayout backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      // The root itself, so it needs no lookup and cannot take the missing-id path; the cast
      // throws ClassCastException if the root is another class.
      RelativeLayout relativeLayout = (RelativeLayout) rootView;

      id = R.id.save_next;
      TextView saveNextText = ViewBindings.findChildViewById(rootView, id);
      if (saveNextText == null) {
        break missingId;
      }

      return new BackNextBarBinding((RelativeLayout) rootView, backImage, relativeLayout,
          saveNextText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
