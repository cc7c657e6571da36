/*
 * Value holder for a byte array and a list, with content-based equality, hashing and text form.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ExperimentIds extends BaseExperimentIds {
    public final byte[] clearBlob;
    public final List encryptedBlob;

    public ExperimentIds(byte[] clearBlob, ArrayList encryptedBlob) {
        this.clearBlob = clearBlob;
        this.encryptedBlob = encryptedBlob;
    }

    public final boolean equals(Object o) {
        if (o == this) return true;
        // clearBlob is compared element by element, and two null arrays count as equal;
        // encryptedBlob is compared with List.equals, with null matching only null.
        if (o instanceof BaseExperimentIds) {
            byte[] oClearBlob = ((ExperimentIds) o).clearBlob;
            if (Arrays.equals(this.clearBlob, oClearBlob)) {
                List oEncryptedBlob = ((ExperimentIds) o).encryptedBlob;
                List list = this.encryptedBlob;
                return list == null ? oEncryptedBlob == null : list.equals(oEncryptedBlob);
            }
        }
        return false;
    }

    public final int hashCode() {
        // Mixes the array's content hash with the 1000003 multiplier, then XORs in the list hash
        // (0 for null), so equal objects hash alike.
        int hash = (Arrays.hashCode(this.clearBlob) ^ 1000003) * 1000003;
        List list = this.encryptedBlob;
        return (list == null ? 0 : list.hashCode()) ^ hash;
    }

    public final String toString() {
        return "ExperimentIds{clearBlob=" + Arrays.toString(this.clearBlob) + ", encryptedBlob=" + this.encryptedBlob + "}";
    }
}
