/*
 * Holds typed references to the views of the upload image dialog: a submit image and its text, a
 * card, a cancel icon, an upload layout and a RecyclerView. inflate creates the dialog layout and
 * passes its root to bind. bind finds six children by ID, reuses the root itself as parentview,
 * and builds the binding. If any child is not found, bind throws a NullPointerException carrying
 * that view's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.jallarex.R;

public final class UploadImageDialogBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The submit control is an ImageView, and its text lives in the separate btnSubmitText view, so
   * the two are updated through different fields.
   */
  @NonNull
  public final ImageView btnSubmit;

  @NonNull
  public final TextView btnSubmitText;

  @NonNull
  public final CardView cardViewImageItem;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final LinearLayout llUpload;

  /**
   * Refers to the same object as rootView; bind fills it from the root and does not look up a
   * child.
   */
  @NonNull
  public final RelativeLayout parentview;

  @NonNull
  public final RecyclerView rvUploadImage;

  private UploadImageDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnSubmit,
      @NonNull TextView btnSubmitText, @NonNull CardView cardViewImageItem,
      @NonNull ImageView ivCancel, @NonNull LinearLayout llUpload,
      @NonNull RelativeLayout parentview, @NonNull RecyclerView rvUploadImage) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.btnSubmitText = btnSubmitText;
    this.cardViewImageItem = cardViewImageItem;
    this.ivCancel = ivCancel;
    this.llUpload = llUpload;
    this.parentview = parentview;
    this.rvUploadImage = rvUploadImage;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadImageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent only to supply layout parameters, then attaches afterwards when asked.
    // With attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.dialog_upload_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadImageDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search, so breaking out of this block leaves it on the first ID
    // not found. The code after the block reports that ID.
    missingId: {
      id = R.id.btnSubmit;
      ImageView btnSubmit = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btnSubmitText;
      TextView btnSubmitText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitText == null) {
        break missingId;
      }

      id = R.id.cardViewImageItem;
      CardView cardViewImageItem = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardViewImageItem == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ll_Upload;
      LinearLayout llUpload = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llUpload == null) {
        break missingId;
      }

      // There is no lookup and no null check here: the root is reused as parentview, so this step
      // can never be the cause of the thrown error.
      RelativeLayout parentview = (RelativeLayout) rootView;

      id = R.id.rv_uploadImage;
      RecyclerView rvUploadImage = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvUploadImage == null) {
        break missingId;
      }

      return new UploadImageDialogBinding((RelativeLayout) rootView, btnSubmit, btnSubmitText,
          cardViewImageItem, ivCancel, llUpload, parentview, rvUploadImage);
    }
    // getResourceName turns the failed ID into its full name for the message, in the form
    // "com.jallarex:id/rv_uploadImage".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
