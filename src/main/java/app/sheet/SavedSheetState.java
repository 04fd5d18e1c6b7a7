/*
 * Parcelable snapshot of five BottomSheetBehavior values saved alongside a parent view state. The
 * behavior constructor copies them from the behavior. The Parcel constructor reads them back in
 * the same order that writeToParcel writes them: the parent state first, then sheetState,
 * peekHeight and three booleans stored as ints.
 */
package app.sheet;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import m.j2_2;

import r0.b_2;

public final class SavedSheetState extends b_2 {
    public static final Parcelable.Creator<SavedSheetState> CREATOR = new j2_2(7);
    public final boolean fitToContents;
    public final boolean hideable;
    public final int peekHeight;
    public final boolean skipCollapsed;
    public final int sheetState;

    public SavedSheetState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        this.sheetState = parcel.readInt();
        this.peekHeight = parcel.readInt();
        // Booleans travel as 1 or 0, and any stored value other than 1 reads back as false.
        this.hideable = parcel.readInt() == 1;
        this.fitToContents = parcel.readInt() == 1;
        this.skipCollapsed = parcel.readInt() == 1;
    }

    @Override // r0.b_2, android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.k, i);
        // Adding, removing or reordering a write here needs the same change in the Parcel
        // constructor, or every later field is read from the wrong slot.
        parcel.writeInt(this.sheetState);
        parcel.writeInt(this.peekHeight);
        parcel.writeInt(this.hideable ? 1 : 0);
        parcel.writeInt(this.fitToContents ? 1 : 0);
        parcel.writeInt(this.skipCollapsed ? 1 : 0);
    }

    public SavedSheetState(AbsSavedState absSavedState, BottomSheetBehavior bottomSheetBehavior) {
        super(absSavedState);
        this.sheetState = bottomSheetBehavior.y;
        this.peekHeight = bottomSheetBehavior.d;
        this.hideable = bottomSheetBehavior.b_3;
        this.fitToContents = bottomSheetBehavior.v;
        this.skipCollapsed = bottomSheetBehavior.w;
    }
}
