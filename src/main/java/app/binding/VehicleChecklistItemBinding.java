/*
 * Binds item_vehicle_checklist, a CardView root holding ten required children: four TextViews, an
 * AppCompatEditText, an ImageView, a plain View, a LinearLayout and two RecyclerViews. inflate
 * creates the tree, and bind checks each id in a fixed order, throwing on the first one that is
 * absent. The constructor stores the results in final fields that callers read directly, with
 * getRoot returning the CardView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.jallarex.R;
import androidx.viewbinding.ViewBindings;

public final class VehicleChecklistItemBinding {

  private final CardView rootView;

  public final TextView addImageText;

  public final LinearLayout additionalNotesSection;

  public final AppCompatEditText notesInput;

  public final ImageView speechIcon;

  public final View lineView;

  /**
   * imagesList and optionsList are separate RecyclerViews, found under rv_images and rv_options;
   * binding only locates them and sets nothing on either.
   */
  public final RecyclerView imagesList;

  public final RecyclerView optionsList;

  public final TextView listNameText;

  public final TextView numberText;

  public final TextView tagText;

  private VehicleChecklistItemBinding(@NonNull CardView rootView, @NonNull TextView addImageText,
      @NonNull LinearLayout additionalNotesSection, @NonNull AppCompatEditText notesInput,
      @NonNull ImageView speechIcon, @NonNull View lineView, @NonNull RecyclerView imagesList,
      @NonNull RecyclerView optionsList, @NonNull TextView listNameText,
      @NonNull TextView numberText, @NonNull TextView tagText) {
    this.rootView = rootView;
    this.addImageText = addImageText;
    this.additionalNotesSection = additionalNotesSection;
    this.notesInput = notesInput;
    this.speechIcon = speechIcon;
    this.lineView = lineView;
    this.imagesList = imagesList;
    this.optionsList = optionsList;
    this.listNameText = listNameText;
    this.numberText = numberText;
    this.tagText = tagText;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleChecklistItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the inflater returns the CardView root rather than parent;
    // parent is still used to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.item_vehicle_checklist, parent, false);
    // Adding by hand gives the same tree as inflating with attach set, while keeping the root as
    // the value passed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleChecklistItemBinding bind(@NonNull View rootView) {
    int id;
    // Any missing child view leaves this block with its id set for the error message.
    missingId: {
      // The order of lookups decides which id an error names: with add_image and
      // additional_notes_section present but et_notes and tv_tag both absent, the message names
      // et_notes.
      id = R.id.add_image;
      TextView addImageText = ViewBindings.findChildViewById(rootView, id);
      if (addImageText == null) {
        break missingId;
      }

      id = R.id.additional_notes_section;
      LinearLayout additionalNotesSection = ViewBindings.findChildViewById(rootView, id);
      if (additionalNotesSection == null) {
        break missingId;
      }

      id = R.id.et_notes;
      // The cast to AppCompatEditText happens at this assignment, so a view under et_notes that is
      // not an AppCompatEditText throws ClassCastException rather than reaching the missing-id
      // path.
      AppCompatEditText notesInput = ViewBindings.findChildViewById(rootView, id);
      if (notesInput == null) {
        break missingId;
      }

      id = R.id.iv_text_speech;
      ImageView speechIcon = ViewBindings.findChildViewById(rootView, id);
      if (speechIcon == null) {
        break missingId;
      }

      id = R.id.line;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.rv_images;
      RecyclerView imagesList = ViewBindings.findChildViewById(rootView, id);
      if (imagesList == null) {
        break missingId;
      }

      id = R.id.rv_options;
      RecyclerView optionsList = ViewBindings.findChildViewById(rootView, id);
      if (optionsList == null) {
        break missingId;
      }

      id = R.id.tv_listname;
      TextView listNameText = ViewBindings.findChildViewById(rootView, id);
      if (listNameText == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      // The root is cast to CardView only after all ten children are found.
      return new VehicleChecklistItemBinding((CardView) rootView, addImageText,
          additionalNotesSection, notesInput, speechIcon, lineView, imagesList, optionsList,
          listNameText, numberText, tagText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
