// Stand-in for a registry's named entry.
package registry;

public interface Registration {
}
