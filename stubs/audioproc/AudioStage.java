// Stand-in for one audio processor of a processing chain.
package audioproc;

public interface AudioStage {
}
