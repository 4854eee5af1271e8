package app.render;

/** What a {@link RendererHost} has attached. */
public interface Renderer {
}
