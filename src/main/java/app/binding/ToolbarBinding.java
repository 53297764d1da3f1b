/*
 * Binds a RelativeLayout-rooted toolbar layout to a holder with its back image and title text.
 * bind resolves imgBack, then tvTitle. The first one missing breaks out of the labeled block to a
 * single throw naming that resource.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.jallarex.R;

public final class ToolbarBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final TextView titleText;

  private ToolbarBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView backImage,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.titleText = titleText;
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      AppCompatImageView backImage = ViewBindings.findChildViewById(rootView, R.id.imgBack);
      if (backImage == null) {
        id = R.id.imgBack;
        break missingId;
      }

      TextView titleText = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (titleText == null) {
        id = R.id.tvTitle;
        break missingId;
      }

      // Reached only after both lookups succeed; the cast requires the root to be a
      // RelativeLayout.
      return new ToolbarBinding((RelativeLayout) rootView, backImage, titleText);
    }
    // Reached only through a break, so id holds the ID of the view that was not found;
    // getResourceName turns it into a package:type/entry string for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
  }
}
