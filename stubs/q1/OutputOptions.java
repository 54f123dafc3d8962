// Stand-in for the media library's subtitle parsing options.
package q1;

public final class OutputOptions {}
