package g.a;

/**
 * Stand-in under the shrunk name that the code calls: javax.inject.Provider.
 */
public interface a<T> extends javax.inject.Provider<T> {
}
