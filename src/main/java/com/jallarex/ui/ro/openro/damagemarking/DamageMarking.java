package com.jallarex.ui.ro.openro.damagemarking;

import com.jallarex.base.BaseFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * The damage-marking page of an RO: keeps the URL of each saved picture by its type, as the
 * upload callbacks report them.
 */
public class DamageMarking extends BaseFragment {

    private final Map<String, String> savedImages = new HashMap<>();

    static void onImageSaved(DamageMarking damageMarking, String imageUrl, String imageType) {
        damageMarking.savedImages.put(imageType, imageUrl);
    }
}
