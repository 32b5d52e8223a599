// Stand-in for recyclerview-animators' ScaleInLeftAnimator (jp.wasabeef.recyclerview.animators): the served
// versions are for the old RecyclerView (1.x) or AndroidX (4.x), none for the support RecyclerView 28 the app uses.
// Added rows grow from their left edge (scale 0 to 1 over the add duration) while the default animator fades them
// in; moves and the rest are the support library's DefaultItemAnimator.
package jp.wasabeef.recyclerview.animators;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ScaleInLeftAnimator extends DefaultItemAnimator {

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        View view = holder.itemView;
        view.setPivotX(0);
        view.setScaleX(0);
        view.setScaleY(0);
        return super.animateAdd(holder);
    }

    @Override
    public void onAddStarting(RecyclerView.ViewHolder holder) {
        ObjectAnimator.ofPropertyValuesHolder(holder.itemView, PropertyValuesHolder.ofFloat(View.SCALE_X, 0f, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f, 1f)).setDuration(getAddDuration()).start();
    }

    @Override
    public void onAddFinished(RecyclerView.ViewHolder holder) {
        holder.itemView.setScaleX(1);
        holder.itemView.setScaleY(1);
    }
}
