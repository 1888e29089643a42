package app.data.io;

/**
 * A Builder whose setters each return the builder, so calls can be chained.
 */
public interface ChainableBuilder extends Builder {
    ChainableBuilder setInt(int val);
    ChainableBuilder setString(String val);
    ChainableBuilder setLong(int val);
    ChainableBuilder setTime(long val);
    ChainableBuilder setBytes(ByteString val);
}
