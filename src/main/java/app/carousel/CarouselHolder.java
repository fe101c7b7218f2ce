/*
 * Holds a single MaskableFrameLayout reference, set at construction and exposed as a public final
 * field.
 */
package app.carousel;

import com.google.android.material.carousel.MaskableFrameLayout;

public final class CarouselHolder {
    public final MaskableFrameLayout frameLayout;
    public CarouselHolder(MaskableFrameLayout frameLayout) {
        this.frameLayout = frameLayout;
    }
}
