// Stand-in for Flutter's settings channel config generation (one sent settings message awaiting its reply).
package channels;

public final class ConfigGeneration {
    public final int generation;

    public ConfigGeneration(int generation) {
        this.generation = generation;
    }
}
