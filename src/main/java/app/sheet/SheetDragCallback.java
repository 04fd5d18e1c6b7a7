/*
 * Supplies drag rules for one BottomSheetBehavior through the overridden s_2 methods, reading and
 * writing that behavior's fields. G accepts a view only when it is the one in the behavior's G
 * reference and the checks on y, M and K allow it. e clamps a vertical value between w() and a
 * bottom limit, d keeps the view's current left, and p reports that bottom limit. u and v pass
 * values on to the behavior. w picks an int code and an offset from the release velocities and the
 * view's top, then hands both to F.
 */
package app.sheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.lang.ref.Reference;

import n7.s_2;

public final class SheetDragCallback extends s_2 {
    public final BottomSheetBehavior behavior;

    public SheetDragCallback(BottomSheetBehavior bottomSheetBehavior) {
        this.behavior = bottomSheetBehavior;
    }

    @Override // n7.s_2
    public final boolean G(View view, int i) {
        View view2 = null;
        BottomSheetBehavior bottomSheetBehavior = this.behavior;
        // y equal to 1, or M set, rejects any view before the reference is consulted.
        if (bottomSheetBehavior.y == 1) {
            return false;
        }
        if (bottomSheetBehavior.M) {
            return false;
        }
        // With y at 3, a pointer matching K is rejected while the view held in H can still scroll
        // up (direction -1).
        if (bottomSheetBehavior.y == 3) {
            if (bottomSheetBehavior.K == i) {
                Reference reference = bottomSheetBehavior.H;
                if (reference != null) {
                    view2 = (View) reference.get();
                }
                if (view2 != null && view2.canScrollVertically(-1)) {
                    return false;
                }
            }
        }
        Reference reference2 = this.behavior.G;
        return reference2 != null && reference2.get() == view;
    }

    @Override // n7.s_2
    public final int d(View view, int i) {
        return view.getLeft();
    }

    @Override // n7.s_2
    public final int e(View view, int i) {
        BottomSheetBehavior bottomSheetBehavior = this.behavior;
        int minTop = bottomSheetBehavior.w();
        // Clamps i to the range from w() to the limit, which is F when v is set and t otherwise.
        // With w() 100 and limit 800, 50 becomes 100, 900 becomes 800 and 400 stays.
        return i < minTop ? minTop : i > (bottomSheetBehavior.v ? bottomSheetBehavior.F : bottomSheetBehavior.t) ? bottomSheetBehavior.v ? bottomSheetBehavior.F : bottomSheetBehavior.t : i;
    }

    @Override // n7.s_2
    public final int p() {
        BottomSheetBehavior bottomSheetBehavior = this.behavior;
        return bottomSheetBehavior.v ? bottomSheetBehavior.F : bottomSheetBehavior.t;
    }

    @Override // n7.s_2
    public final void u(int i) {
        if (i == 1) {
            BottomSheetBehavior bottomSheetBehavior = this.behavior;
            // Only the value 1, and only while x is set, calls B(1); other values are ignored.
            if (bottomSheetBehavior.x) {
                bottomSheetBehavior.B(1);
            }
        }
    }

    @Override // n7.s_2
    public final void v(View view, int i, int i2) {
        BottomSheetBehavior bottomSheetBehavior = this.behavior;
        bottomSheetBehavior.u(i2);
    }

    // Picks the target state and offset once the dragged sheet is released.
    @Override // n7.s_2
    public final void w(View view, float f, float f2) {
        int top;
        // i starts at 6 and stays there in every branch that picks r without reassigning it.
        int i = 6;
        BottomSheetBehavior bottomSheetBehavior = this.behavior;
        // A negative f2 settles on q with code 3 when b_3 is set. Otherwise it settles on p with
        // code 3 if the top is at or above r, else on r with code 6.
        if (f2 < 0.0f) {
            if (bottomSheetBehavior.b_3) {
                top = bottomSheetBehavior.q;
                i = 3;
            } else {
                int top2 = view.getTop();
                top = bottomSheetBehavior.r;
                if (top2 <= top) {
                    top = bottomSheetBehavior.p;
                    i = 3;
                }
            }
        } else if (bottomSheetBehavior.v && bottomSheetBehavior.E(view, f2)) {
            // Reached when v is set and E accepts f2. A mostly vertical f2 above 500, or a top
            // past the midpoint of F and w(), settles on F with code 5. With F 1000 and w() 200
            // the midpoint is 600.
            if ((Math.abs(f) < Math.abs(f2) && f2 > 500.0f) || view.getTop() > (bottomSheetBehavior.F + bottomSheetBehavior.w()) / 2) {
                top = bottomSheetBehavior.F;
                i = 5;
            } else if (bottomSheetBehavior.b_3) {
                top = bottomSheetBehavior.q;
                i = 3;
            } else if (Math.abs(view.getTop() - bottomSheetBehavior.p) < Math.abs(view.getTop() - bottomSheetBehavior.r)) {
                top = bottomSheetBehavior.p;
                i = 3;
            } else {
                top = bottomSheetBehavior.r;
            }
        } else if (f2 != 0.0f && !(Math.abs(f) > Math.abs(f2))) {
            // Nonzero f2 at least as large as f in magnitude picks r (code 6) if b_3 is clear and
            // the top is nearer r than t, else t (code 4).
            int top2;
            if (!bottomSheetBehavior.b_3 && Math.abs((top2 = view.getTop()) - bottomSheetBehavior.r) < Math.abs(top2 - bottomSheetBehavior.t)) {
                top = bottomSheetBehavior.r;
            } else {
                top = bottomSheetBehavior.t;
                i = 4;
            }
        } else {
            // Zero f2 or a mostly sideways release settles by nearest position only.
            int top2 = view.getTop();
            if (bottomSheetBehavior.b_3) {
                if (Math.abs(top2 - bottomSheetBehavior.q) < Math.abs(top2 - bottomSheetBehavior.t)) {
                    top = bottomSheetBehavior.q;
                    i = 3;
                } else {
                    top = bottomSheetBehavior.t;
                    i = 4;
                }
            } else {
                int i2 = bottomSheetBehavior.r;
                if (top2 < i2) {
                    // Compares top2 itself, its distance from 0, with its distance from t. With
                    // top2 100 and t 900, 100 is less than 800, so p is chosen with code 3.
                    if (top2 < Math.abs(top2 - bottomSheetBehavior.t)) {
                        top = bottomSheetBehavior.p;
                        i = 3;
                    } else {
                        top = bottomSheetBehavior.r;
                    }
                } else if (Math.abs(top2 - i2) < Math.abs(top2 - bottomSheetBehavior.t)) {
                    top = bottomSheetBehavior.r;
                } else {
                    top = bottomSheetBehavior.t;
                    i = 4;
                }
            }
        }
        bottomSheetBehavior.F(view, i, top, true);
    }
}
