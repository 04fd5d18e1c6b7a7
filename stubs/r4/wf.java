// Stand-in for the Google Mobile Ads "initialize on a background thread" flags: both read false.
package r4;

public final class wf {
    public static final wf a = new wf();
    public static final wf b = new wf();

    public Object m() {
        return Boolean.FALSE;
    }
}
