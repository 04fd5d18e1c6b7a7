/*
 * Turns raw touches on a RecyclerView into item taps. Every touch reaches the GestureDetector
 * through onInterceptTouchEvent, and the detector returns true only when a single tap ends; only
 * then is the child under the touch passed with its adapter position to the listener.
 */
package listener;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports a single tap on a RecyclerView item as onItemClick(itemView, adapterPosition). It never
 * intercepts, so the list still scrolls.
 */
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    public final OnItemClickListener listener;
    public final GestureDetector gestureDetector;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public RecyclerItemClickListener(Context context, RecyclerView recyclerView, OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
        this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override // android.view.GestureDetector.SimpleOnGestureListener
            public boolean onSingleTapUp(MotionEvent motionEvent) {
                // Returning true is what makes gestureDetector.onTouchEvent report the tap; other
                // gestures keep the SimpleOnGestureListener defaults, which return false.
                return true;
            }
        });
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnItemTouchListener
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        View child = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        if (child != null && listener != null && gestureDetector.onTouchEvent(motionEvent)) {
            // getChildAdapterPosition can give RecyclerView.NO_POSITION (-1) for a child whose
            // position is not known yet, and that value is passed on unchanged.
            listener.onItemClick(child, recyclerView.getChildAdapterPosition(child));
        }
        return false;
    }

    /**
     * Since interception never starts, RecyclerView does not route touches here, so this and the
     * next callback stay empty.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.OnItemTouchListener
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnItemTouchListener
    public void onRequestDisallowInterceptTouchEvent(boolean z) {
    }
}
