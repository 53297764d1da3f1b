/*
 * Binds the item_image_upload card, giving typed access to the upload preview image, its cancel
 * and green-tick icons, and a progress bar. inflate creates the card and passes it to bind. bind
 * requires the root to be a CardView and four children to be present; otherwise it throws, naming
 * the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.jallarex.R;
import androidx.viewbinding.ViewBindings;

public final class ImageUploadItemBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView: bind stores the one CardView in both fields, so changes through
   * either reach the root card.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView cancelIcon;

  @NonNull
  public final ImageView greenTickIcon;

  @NonNull
  public final ImageView uploadImage;

  @NonNull
  public final ProgressBar progressBar;

  private ImageUploadItemBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView cancelIcon, @NonNull ImageView greenTickIcon,
      @NonNull ImageView uploadImage, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cancelIcon = cancelIcon;
    this.greenTickIcon = greenTickIcon;
    this.uploadImage = uploadImage;
    this.progressBar = progressBar;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageUploadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that only attachToParent decides whether the card is added,
    // and it is never added twice.
    View root = inflater.inflate(R.layout.item_image_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageUploadItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Cast first: a root that is not a CardView throws ClassCastException before any child is
      // looked up.
      CardView cardView = (CardView) rootView;

      id = R.id.iv_cancel;
      ImageView cancelIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cancelIcon == null) {
        break missingId;
      }

      id = R.id.iv_green_tick;
      ImageView greenTickIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (greenTickIcon == null) {
        break missingId;
      }

      id = R.id.iv_upload_image;
      ImageView uploadImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (uploadImage == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ImageUploadItemBinding((CardView) rootView, cardView, cancelIcon, greenTickIcon,
          uploadImage, progressBar);
    }
    // Example: a card missing only progress_bar passes the three icon checks, id stays at
    // R.id.progress_bar, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
