// Stand-in for the native-ad template's NativeTemplateStyle.
package q6;

public final class f_2 {
    public Object a;
}
