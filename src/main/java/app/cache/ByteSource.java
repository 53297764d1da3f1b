package app.cache;

/** Bytes derived from a source array; subclasses say how they are got. */
abstract class ByteSource {

    final byte[] sourceBytes;

    ByteSource( byte[] sourceBytes ) {
        this.sourceBytes = sourceBytes;
    }

    abstract byte[] getBytes();

}
