// Stand-in for the camera motion renderer.
package motion;

import render.Renderer;

public class MotionRenderer extends Renderer {
}
