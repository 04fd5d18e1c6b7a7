// Stand-in for the consent SDK's ConsentDebugSettings.
package f0;

public final class d_2 {
}
