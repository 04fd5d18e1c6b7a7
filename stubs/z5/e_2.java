// Stand-in for the consent SDK's ConsentRequestParameters (and its builder, merged).
package z5;

import f0.d_2;

public final class e_2 {
    public d_2 c;

    public e_2() {
    }

    public e_2(e_2 builder) {
        this.c = builder.c;
    }
}
