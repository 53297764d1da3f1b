/*
 * Lets an animator fade every direct child of a ViewGroup as one float value, keeping the last
 * value in a view tag so that reads return it.
 */
package app.animation;

import android.util.Property;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.R;

public class ChildrenAlphaProperty extends Property<ViewGroup, Float> {

    public static final Property<ViewGroup, Float> CHILDREN_ALPHA = new ChildrenAlphaProperty( "childrenAlpha" );

    private ChildrenAlphaProperty( String name ) {
        super( Float.class, name );
    }

    @Override
    public Float get( ViewGroup object ) {
        Float value = (Float)object.getTag( R.id.mtrl_internal_children_alpha_tag );
        if (value != null)
            return value;
        // With no tag stored, children are treated as fully opaque, so a fade can start from 1.
        return 1.f;
    }

    @Override
    public void set( ViewGroup object, Float value ) {
        float alpha = value;
        object.setTag( R.id.mtrl_internal_children_alpha_tag, alpha );
        // Only children present at this moment change; a child added later keeps its own alpha.
        for (int i = 0; i < object.getChildCount(); ++i) {
            View view = object.getChildAt( i );
            view.setAlpha( alpha );
        }
    }

}
