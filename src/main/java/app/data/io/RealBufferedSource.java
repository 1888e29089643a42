/*
 * Reads from a Source through an in-memory Buffer2, pulling data in chunks of at most 8192 bytes.
 * require loops reading chunks until the buffer holds byteCount bytes or the source returns -1,
 * then throws EOFException; the fixed-size readers call it before taking bytes from the buffer.
 * The little-endian readers reverse the bytes of the buffer's readLong or readInt result. After
 * close sets closed, require, read, skip and exhausted throw IllegalStateException.
 */
package app.data.io;

import java.io.EOFException;
import java.io.IOException;

public final class RealBufferedSource implements BufferedSource {

	public final Buffer2 buffer;
	
	public boolean closed;
	
	public final Source source;

	public RealBufferedSource(StreamSource source) {
		buffer = new Buffer2();
		this.source = source;
	}
	
	@Override
	public final ByteString readByteString(long byteCount) {
		require(byteCount);
		Buffer2 buffer = this.buffer;
		return new ByteString(buffer.readByteArray(byteCount));
	}

	@Override
	public final long readLongLe() {
		require(8L);
		return Long.reverseBytes(buffer.readLong());
	}

	@Override
	public final boolean exhausted() throws IOException {
		if (closed) {
			throw new IllegalStateException("closed");
		}

		// True only when the buffer is empty and one more read returns -1; a successful read
		// leaves its chunk buffered for later calls.
		return buffer.exhausted() && source.read(buffer, 8192L) == -1;
	}

	@Override
	public final void close() throws IOException {
		if (closed) {
			return;
		}
		closed = true;

		source.close();
		Buffer2 buffer2 = buffer;
		try {
			// Discards everything buffered; skipping exactly size bytes cannot run out of data, so
			// an EOFException here becomes AssertionError.
			buffer2.skip(buffer2.size);
		} catch (EOFException e) {
			throw new AssertionError(e);
		}
	}

	@Override
	public final byte readByte() {
		require(1L);
		return buffer.readByte();
	}

	@Override
	public final long read(Buffer2 buffer, long byteCount) throws IOException {
		if (buffer == null) {
			throw new IllegalArgumentException("sink == null");
		}
		if (closed) {
			throw new IllegalStateException("closed");
		}
		
		Buffer2 buffer2 = this.buffer;
		
		// Refills only when the buffer is empty, so buffered bytes are returned without waiting on
		// the source.
		if (buffer2.size == 0L && source.read(buffer2, 8192L) == -1L) {
			return -1L;
		}

		Buffer2 buffer3 = this.buffer;

		// Transfers the smallest of byteCount, 8192 and the buffered size; e.g. byteCount 10000
		// with 3000 buffered moves 3000.
		return buffer3.read(buffer, Math.min(byteCount, Math.min(8192, buffer3.size)));
	}

	@Override
	public final String toString() {
		return "buffer(" + source + ")";
	}

	@Override
	public final String readUtf8(long byteCount) {
		require(byteCount);
		return buffer.readUtf8(byteCount);
	}

	@Override
	public final void require(long byteCount) {
		try {
			if (byteCount < 0L) {
				throw new IllegalArgumentException("byteCount < 0: " + byteCount);
			}

			if (closed) {
				throw new IllegalStateException("closed");
			}

			boolean available;
			while (true) {
				Buffer2 buffer2 = buffer;

				if (buffer2.size >= byteCount) {
					available = true;
					break;
				}
				if (source.read(buffer2, 8192L) == -1L) {
					available = false;
					break;
				}
			}

			if (!available) {
				throw new EOFException();
			}
		} catch (Throwable t) {
			// Lets any failure, including the checked EOFException, leave a method that declares
			// none.
			throw rethrow(t);
		}
	}

	@Override
	public final void skip(long byteCount) throws IOException {
		if (closed) {
			throw new IllegalStateException("closed");
		}

		for (; byteCount > 0L;) {
			Buffer2 buffer2 = buffer;

			if (buffer2.size == 0L && source.read(buffer2, 8192L) == -1L) {
				throw new EOFException();
			}

			// Skips in buffer-sized steps; e.g. skipping 10000 with 8192 buffered discards 8192,
			// refills, then discards 1808.
			long toRead = Math.min(byteCount, buffer.size);
			buffer.skip(toRead);
			byteCount -= toRead;
		}
	}

	@Override
	public final int readIntLe() {
		require(4);
		return ByteUtil.reverseBytes(buffer.readInt());
	}

	// Throws a checked exception without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
		throw (T) t;
	}
}
