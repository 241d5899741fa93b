/*
 * Checks the generated message types and their factory: round trips through bytes, store packets
 * and JSON, deep copies, UTF-8 string lengths, field decoding, error messages for bad input, and
 * the read-only and reference-count rules. A shared MessageFactory rebuilds messages from a type
 * id plus either an encoding and serialized form (wrap) or an object id and packet (create). Each
 * test compares what it reads back with what it wrote.
 */
package com.prilavia.service.messages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.eaio.uuid.UUID;
import com.prilavia.ods.IStoreObject;
import com.prilavia.pkt.PktFactory;
import com.prilavia.pkt.PktPacket;
import com.prilavia.rog.IRogNode;
import com.prilavia.service.entities.MessageProcessingTime;
import java.util.Date;
import org.junit.Test;

public class MessagesTest {
    private final MessageFactory _factory = new MessageFactory();

    /**
     * Builds a ping whose header has an origin, credentials and a sender version, so the round
     * trips cover nested messages.
     */
    private static PingRequest ping() {
        final Credentials credentials = Credentials.create();
        credentials.setUsername("bob");
        credentials.setPassword("pw");
        final Version version = Version.create();
        version.setMajorVersion(3);
        version.setMinorVersion(21);
        final MessageHeader header = MessageHeader.create();
        header.setOrigin("cli");
        header.setCredentials(credentials);
        header.setSenderVersion(version);
        final PingRequest ping = PingRequest.create();
        ping.setHeader(header);
        return ping;
    }

    /**
     * Serializes the node into a new packet from the packet factory, the form that the factory's
     * create reads.
     */
    private static PktPacket packetOf(final IRogNode node) {
        final PktPacket packet = PktFactory.getInstance().createPacket(257);
        node.serializeTo(packet);
        return packet;
    }

    /**
     * The AssertionError from fail is not a RuntimeException, so it escapes the catch. The action
     * must throw a RuntimeException whose message contains the text.
     */
    private static void assertFails(final String message, final Runnable action) {
        try {
            action.run();
            fail("expected: " + message);
        }
        catch (RuntimeException e) {
            assertTrue(e.getMessage(), e.getMessage().contains(message));
        }
    }

    @Test
    public void pingRequestRoundTripsThroughBytes() {
        final byte[] bytes = ping().serializeToByteArray();
        final PingRequest ping = (PingRequest)_factory.wrap(MessageFactory.ID_PingRequest, 3, bytes);
        assertEquals(132, ping.getVfid());
        assertEquals(MessageFactory.ID_PingRequest, ping.getMessageType());
        final MessageHeader header = ping.getHeader();
        assertEquals("cli", header.getOrigin());
        assertEquals("bob", header.getCredentials().getUsername());
        assertEquals("pw", header.getCredentials().getPassword());
        assertEquals(3, header.getSenderVersion().getMajorVersion());
        assertEquals(21, header.getSenderVersion().getMinorVersion());
        // Serializing the read message again yields identical bytes, so decoding dropped or
        // reordered nothing.
        assertArrayEquals(bytes, ping.serializeToByteArray());
    }

    @Test
    public void alertRoundTripsThroughStorePacket() {
        final AgentInfo agent = AgentInfo.create();
        // Non-ASCII text and a millisecond-precise date check that strings and times survive the
        // packet form exactly.
        agent.setApplicationName("naïve-app");
        agent.setApplicationPartition(2);
        agent.setStartTime(new Date(1700000000123L));
        final Alert alert = Alert.create();
        alert.setSeverity(AlertSeverity.Severe);
        alert.setTimestamp(new Date(5));
        alert.setHeadline("Störung: 東京 down");
        alert.setAgentInfo(agent);
        final UUID id = new UUID();
        final Alert read = (Alert)_factory.create(MessageFactory.ID_Alert, id, IStoreObject.EncodingType.Protobuf,
            packetOf(alert));
        // The object id read back is the one passed to create.
        assertEquals(id, read.getOid());
        assertEquals(AlertSeverity.Severe, read.getSeverity());
        assertEquals(new Date(5), read.getTimestamp());
        assertEquals("Störung: 東京 down", read.getHeadline());
        assertEquals("naïve-app", read.getAgentInfo().getApplicationName());
        assertEquals(2, read.getAgentInfo().getApplicationPartition());
        assertEquals(new Date(1700000000123L), read.getAgentInfo().getStartTime());
        // No description was set, so none is reported after reading.
        assertFalse(read.hasDesc());
    }

    @Test
    public void processingTimesRoundTrip() {
        final MessageProcessingTime first = MessageProcessingTime.create();
        first.setLegName("in");
        // Each element leaves different fields unset. A negative proc time and a timestamp above
        // 32 bits must come back unchanged.
        first.setProcTime(-1);
        final MessageProcessingTime second = MessageProcessingTime.create();
        second.setTxnId("t-2");
        second.setTimestamp(1L << 40);
        final PostMessageProcessingTimesRequest request = PostMessageProcessingTimesRequest.create();
        request.setTimes(new MessageProcessingTime[] {first, second});
        final PostMessageProcessingTimesRequest read = (PostMessageProcessingTimesRequest)_factory.wrap(
            MessageFactory.ID_PostMessageProcessingTimesRequest, 3, request.serializeToByteArray());
        final MessageProcessingTime[] times = read.getTimes();
        assertEquals(2, times.length);
        assertEquals("in", times[0].getLegName());
        assertEquals(-1, times[0].getProcTime());
        assertEquals("t-2", times[1].getTxnId());
        assertEquals(1L << 40, times[1].getTimestamp());
    }

    @Test
    public void jsonRoundTrips() {
        final Alert alert = Alert.create();
        alert.setSeverity(AlertSeverity.Warning);
        alert.setTimestamp(new Date(5));
        alert.setHeadline("é");
        // Only the fields that were set appear in the JSON, in the order timestamp, severity,
        // headline.
        assertEquals("{\"timestamp\":\"19700101-00:00:00.005\",\"severity\":\"Warning\",\"headline\":\"é\"}",
            alert.toJsonString());
        final String json = ping().serializeToRawJson();
        final PingRequest read = PingRequest.create().deserializeFromRawJson(json);
        assertEquals("bob", read.getHeader().getCredentials().getUsername());
        assertEquals(21, read.getHeader().getSenderVersion().getMinorVersion());
        assertEquals(json, read.serializeToRawJson());
    }

    @Test
    public void copyIsIndependent() {
        final PingRequest ping = ping();
        final PingRequest copy = ping.copy();
        assertNotSame(ping, copy);
        // Changing the original's header after copying leaves the copy's header as it was, so copy
        // duplicates nested messages instead of sharing them. deserializeFrom likewise fills a new
        // message from another one.
        ping.getHeader().setOrigin("changed");
        assertEquals("cli", copy.getHeader().getOrigin());
        assertEquals("bob", copy.getHeader().getCredentials().getUsername());
        assertEquals("cli", PingRequest.create().deserializeFrom(ping()).getHeader().getOrigin());
    }

    @Test
    public void stringSerializersPrefixUtf8LengthsAndKeepWhatTheyWroteWhenGrowing() {
        final MessageHeader header = MessageHeader.create();
        // Each string carries its UTF-8 byte length. "Störung" is 7 chars but 8 bytes, and "東京" is
        // 2 chars but 6 bytes, so a char-count prefix would misread both.
        header.serializer(4).origin("Störung").sourceId("東京").done();
        final MessageHeader read = MessageHeader.create().deserializeFrom(header);
        assertEquals("Störung", read.getOrigin());
        assertEquals("東京", read.getSourceId());
    }

    @Test
    public void factoryRejectsWhatItCannotCreate() {
        final PktPacket packet = packetOf(ping());
        // Type id 99 has no message, so create reports it by number.
        assertFails("unknown object type: 99",
            () -> _factory.create((short)99, null, IStoreObject.EncodingType.Protobuf, packet));
        // Encoding 1 is rejected as unknown. Under encoding 3, which takes byte arrays elsewhere
        // in these tests, a String is refused as an unsupported serialized form.
        assertFails("unknown encoding type", () -> _factory.wrap(MessageFactory.ID_PingRequest, 1, new byte[0]));
        assertFails("unsupported serialized form", () -> _factory.wrap(MessageFactory.ID_PingRequest, 3, "x"));
    }

    @Test
    public void decodingChecksWireTypesAndSkipsUnknownFields() {
        // the header (field 32752) with the varint wire type instead of length-delimited
        final byte[] mismatched = {(byte)0x80, (byte)0xff, 0x0f, 0x01};
        assertFails("field type mismatch",
            () -> PingRequest.create().deserializeFromByteArray(mismatched).getHeader());
        // an unknown varint field (32000) before a header with origin "a"
        final byte[] unknown = {(byte)0x80, (byte)0xa0, 0x0f, 0x07, (byte)0x82, (byte)0xff, 0x0f, 0x05,
            (byte)0x82, (byte)0xff, 0x0f, 0x01, 0x61};
        // The unknown field is skipped rather than failing, and the header after it still decodes.
        assertEquals("a", PingRequest.create().deserializeFromByteArray(unknown).getHeader().getOrigin());
    }

    @Test
    public void readOnlyAndOwnershipAreEnforced() {
        final PingRequest ping = ping();
        ping.setAsReadOnly();
        // Once the message is read-only, a mutator throws instead of changing it.
        assertFails("read only", ping::clearHeader);

        final Alert alert = Alert.create();
        // acquire adds a reference, so dispose returns the count left: 1, then 0, and a further
        // dispose throws.
        alert.acquire();
        assertEquals(1, alert.dispose());
        assertEquals(0, alert.dispose());
        assertFails("already disposed", alert::dispose);
    }
}
