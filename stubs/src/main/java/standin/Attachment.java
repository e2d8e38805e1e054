// Stand-in part shared by the loaders' attachment types: how a chunk makes, saves and loads one.
package standin;

public interface Attachment<T> {
    T create();

    /** The saved form, or null when this value is not saved. */
    Object save(T value);

    T load(Object saved);
}
