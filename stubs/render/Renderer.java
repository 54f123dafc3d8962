// Stand-in for the renderer base; it keeps its constructor arguments.
package render;

import java.util.Arrays;
import java.util.List;

public abstract class Renderer {
    public final List<Object> args;

    protected Renderer(Object... args) {
        this.args = Arrays.asList(args);
    }
}
