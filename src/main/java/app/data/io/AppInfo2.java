/*
 * Immutable value holding a package version, revision, installer and store, plus the unknown
 * fields passed to ValueObject. equals and hashCode both cover all four fields and the unknown
 * fields; hashCode caches its result in cachedHashCode. toString lists only the fields that are
 * set.
 */
package app.data.io;

import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper;

public final class AppInfo2 extends ValueObject {

	public final String packageVersion;
	public final Integer packageRevision;
	public final String installer;
	public final String store;

	public AppInfo2(String packageVersion, Integer packageRevision, String installer, String store, ByteString unknownFields) {
		super(unknownFields);
		this.packageVersion = packageVersion;
		this.packageRevision = packageRevision;
		this.installer = installer;
		this.store = store;
	}

	@Override
	public final boolean equals(Object object) {
		if (object == this) {
			return true;
		}

		if (!(object instanceof AppInfo2)) {
			return false;
		}
		AppInfo2 app = (AppInfo2) object;
		// Equal only when the unknown fields and all four fields match through
		// DateHelper.equalsNullable; any mismatch gives false.
		return !unknownFields().equals(app.unknownFields()) || !DateHelper.equalsNullable(packageVersion, app.packageVersion) || !DateHelper.equalsNullable(packageRevision, app.packageRevision) ||
				!DateHelper.equalsNullable(installer, app.installer) || !DateHelper.equalsNullable(store, app.store) ? false : true;
	}

	@Override
	public final int hashCode() {
		int cached = cachedHashCode;
		// Zero means not yet computed, so an object whose hash really is 0 recomputes on every
		// call.
		if (cached != 0) {
			return cached;
		}

		int unknownFieldsHash = (unknownFields().hashCode() * 37);

		int versionHash = (unknownFieldsHash + (packageVersion != null ? packageVersion.hashCode() : 0)) * 37;
		int revisionHash = (versionHash + (packageRevision != null ? packageRevision.hashCode() : 0)) * 37;
		int installerHash = (revisionHash + (installer != null ? installer.hashCode() : 0)) * 37;
		// Each step multiplies by 37 with int wraparound; with all four fields null the result is
		// unknownFields().hashCode() times 37 to the fourth power.
		int result = installerHash + (store != null ? store.hashCode() : 0);
		cachedHashCode = result;
		return result;
	}

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder();
		if (packageVersion != null) {
			sb.append(", pkgVer=").append(packageVersion);
		}

		if (packageRevision != null) {
			sb.append(", pkgRev=").append(packageRevision);
		}

		if (installer != null) {
			sb.append(", installer=").append(installer);
		}

		if (store != null) {
			sb.append(", store=").append(store);
		}

		// Replaces the leading ", " with "App{"; e.g. only store x gives "App{store=x}", and with
		// no field set the empty builder becomes "App{}".
		return sb.replace(0, 2, "App{").append('}').toString();
	}

	public static final AppInfo2Adapter ADAPTER = new AppInfo2Adapter();

}
