package app.render;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A component that can have a {@link Renderer} attached to it
 */
public interface RendererHost {

    /**
     * Attach a renderer to the component.
     * @param renderer The renderer to attach
     */
    void setAttachedRenderer(@NonNull Renderer renderer);

    /**
     * Get the attached renderer for the component
     * @return The attached renderer, or null if none is attached
     */
    @Nullable
    Renderer getAttachedRenderer();

    /**
     * Detach the renderer currently attached to the component
     */
    void detachRenderer();
    /**
     * Pause the component. This is declared separately from detachRenderer, so pausing and
     * detaching are distinct operations on the host.
     */
    void pause();
}
