/*
 * Tests the value semantics of several small types: which fields take part in equals and hashCode,
 * the exact toString text, and the checks their constructors make. Also checks how ResultUnwrap
 * maps values into Kotlin's Result.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.List;
import kotlin.Result;
import org.junit.Test;

public class ValueTypesTest {
    @Test
    public void indexSelectionKeepsIndicesInsideTheShape() {
        // A shape of size 3 allows indices 0 to 2, so 2 is kept while 3 and -1 are rejected.
        IndexSelection selection = new IndexSelection(new Shape(3), 2);
        assertEquals(List.of(2), selection.indices);
        assertEquals(new IndexSelection(new Shape(3), 2), selection);
        assertEquals(new IndexSelection(new Shape(3), 2).hashCode(), selection.hashCode());
        assertNotEquals(new IndexSelection(new Shape(3), 1), selection);
        assertThrows(IndexOutOfBoundsException.class, () -> new IndexSelection(new Shape(3), 3));
        assertThrows(IndexOutOfBoundsException.class, () -> new IndexSelection(new Shape(3), -1));
    }

    @Test
    public void videoDataSpace() {
        // Standard 1, transfer 3 and range 1 equal the SDR_BT709_FULL constant, and toString
        // labels the type VideoEncoderDataSpace.
        VideoDataSpace full = new VideoDataSpace(1, 3, 1);
        assertEquals(VideoDataSpace.SDR_BT709_FULL, full);
        assertEquals(VideoDataSpace.SDR_BT709_FULL.hashCode(), full.hashCode());
        assertNotEquals(VideoDataSpace.SDR_BT709_LIMITED, full);
        assertEquals("VideoEncoderDataSpace{standard=1, transfer=3, range=1}", full.toString());
    }

    @Test
    public void experimentIds() {
        ExperimentIds ids = new ExperimentIds(new byte[] {1, 2}, new ArrayList<>(List.of("x")));
        // Separate arrays and lists with the same contents compare equal, so equality and hashing
        // go by content. A null list or a shorter array makes the ids differ, and toString prints
        // the bytes as [1, 2].
        ExperimentIds same = new ExperimentIds(new byte[] {1, 2}, new ArrayList<>(List.of("x")));
        assertEquals(same, ids);
        assertEquals(same.hashCode(), ids.hashCode());
        assertNotEquals(new ExperimentIds(new byte[] {1, 2}, null), ids);
        assertNotEquals(new ExperimentIds(new byte[] {1}, new ArrayList<>(List.of("x"))), ids);
        assertEquals("ExperimentIds{clearBlob=[1, 2], encryptedBlob=[x]}", ids.toString());
    }

    @Test
    public void inputPacket() {
        ProcessingRequest request = new ProcessingRequest(1);
        ImageProxy image = new ImageProxy();
        InputPacket packet = new InputPacket(request, image);
        assertEquals(new InputPacket(request, image), packet);
        assertEquals(new InputPacket(request, image).hashCode(), packet.hashCode());
        // Two requests built with the same argument are still different, so a packet equals
        // another only when it holds that same request.
        assertNotEquals(new InputPacket(new ProcessingRequest(1), image), packet);
        assertEquals("InputPacket{processingRequest=" + request + ", imageProxy=" + image + "}", packet.toString());
        // A null request is rejected at construction with the message "Null processingRequest".
        NullPointerException e = assertThrows(NullPointerException.class, () -> new InputPacket(null, image));
        assertEquals("Null processingRequest", e.getMessage());
    }

    @Test
    public void metadataTransformAndIdleState() {
        MetadataTransform transform = new MetadataTransform();
        // Two fresh transforms differ, and the hash is that of transformFn alone. past and future
        // start at 0.
        assertNotEquals(new MetadataTransform(), transform);
        assertEquals(transform.transformFn.hashCode(), transform.hashCode());
        assertEquals("MetadataTransform(past=0, future=0, transformFn=" + transform.transformFn + ")", transform.toString());
        assertEquals("Idle()", IdleState.INSTANCE.toString());
    }

    @Test
    public void resultUnwrapTurnsAFailedCompletionIntoAFailure() {
        IllegalStateException cause = new IllegalStateException();
        Object result = ResultUnwrap.toKotlinResult(new FailedCompletion(cause));
        // A FailedCompletion becomes a Result.Failure carrying the very same cause. Any other
        // value comes back unchanged, since Kotlin represents a successful Result by its bare
        // value.
        assertSame(cause, ((Result.Failure) result).exception);
        assertSame("value", ResultUnwrap.toKotlinResult("value"));
    }
}
