// Stand-in for the renderer output listener.
package render;

public interface RendererListener {
}
