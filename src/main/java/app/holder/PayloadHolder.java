/*
 * Holds one of several unrelated payloads in the same four fields, and kind, set by each
 * constructor, says which reading applies. Static factories parse a color resource into a gradient
 * Shader or ColorStateList, parse an HTTP or ICY status line, or describe a typed preference.
 * Other methods treat the fields as a growable flattened key/value array, a bounded queue with a
 * lock, a tag-keyed callback map with create and save dispatch, a SparseArray floor lookup, an XOR
 * block decoder, or a seek search over a media input. Each method casts payload and extra to the
 * layout it expects without checking kind, so callers must only use the methods matching the
 * constructor they used.
 */
package app.holder;

import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.os.Bundle;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.Xml;

import attrs.Styleables;
import base.Utils;
import collection.CompactMap;
import common.DispatchTask;
import common.GradientStops;
import compat.ColorStateListParser;
import compat.TypedArrays;
import crypto.BlockSource;
import handler.MainHandler;
import immutable.DuplicateKey;
import immutable.PackedMap;
import util.Capacity;

import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.B0_2;
import com.google.android.gms.internal.ads.C5;
import com.google.android.gms.internal.ads.D0_2;
import com.google.android.gms.internal.ads.Ie;
import com.google.android.gms.internal.ads.NR;
import com.google.android.gms.internal.ads.O6;
import com.google.android.gms.internal.ads.Rt;
import com.google.android.gms.internal.ads.Rv;
import com.google.android.gms.internal.ads.UE;
import com.google.android.gms.internal.ads.a7;
import com.google.android.gms.internal.ads.ab;
import com.google.android.gms.internal.ads.cE;
import com.google.android.gms.internal.ads.da;
import com.google.android.gms.internal.ads.k8;
import com.google.android.gms.internal.ads.p0_2;
import com.google.android.gms.internal.ads.pE;
import com.google.android.gms.internal.ads.q0_2;
import com.google.android.gms.internal.ads.qq;
import com.google.android.gms.internal.ads.sw;
import com.google.android.gms.internal.ads.v5;
import com.google.android.gms.internal.ads.vE;
import com.google.android.gms.internal.ads.w_2;
import com.google.android.gms.internal.ads.wi;
import com.google.android.gms.internal.ads.xQ;
import com.google.android.gms.internal.ads.y0_2;
import com.google.android.gms.internal.measurement.Q1_2;
import com.google.android.gms.internal.measurement.l2;

import java.io.IOException;
import java.net.ProtocolException;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;

import okhttp3.Protocol;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class PayloadHolder implements q0_2, v5, qq {
    /**
     * Second slot; depending on kind it holds a status message, a ColorStateList, a BlockSource,
     * the queue, a recorded duplicate, a default preference value, a Bundle or a scratch buffer.
     */
    public Object extra;
    /**
     * Primary slot; depending on kind it holds a Shader, a Protocol, a flattened pair array, the
     * callback map, the queue lock, the cached block, stream info, a SparseArray or a preference
     * key.
     */
    public Object payload;
    /**
     * Reused int whose role depends on kind: status code, number of stored pairs, SparseArray
     * cursor, index of the cached block, preference type, next queue sequence number, created flag
     * for callbacks, or the value header bytes must match.
     */
    public int count;
    /**
     * Tag fixed by the constructor; d, zzb and toString switch on it, while the other methods just
     * assume their own layout.
     */
    public int kind;

    /**
     * Kind 11 pairs two a7 values with an int code, which zza later passes to an O6 listener in
     * that same order.
     */
    public PayloadHolder(int code, a7 first, a7 second) {
        this.kind = 11;
        this.count = code;
        this.payload = first;
        this.extra = second;
    }

    /**
     * Returns a kind 13 holder: for a gradient root the Shader goes in payload with count 0, for a
     * selector root the ColorStateList goes in extra and its default color in count; any other
     * root tag throws.
     */
    public static PayloadHolder parseGradient(
            Resources r, int resId, Resources.Theme theme) throws IOException, XmlPullParserException {
        int type, color, startColor, centerColor, endColor;
        float startX, startY, endX, endY, centerX, centerY, radius;
        boolean hasCenterColor = false;

        XmlPullParser parser = r.getXml(resId);
        AttributeSet attrs = Xml.asAttributeSet(parser);

        int state;
        while ((state = parser.next()) != XmlPullParser.START_TAG
                && state != XmlPullParser.END_DOCUMENT) ; // Seek parser to start tag.
        // The loop only ends here at END_DOCUMENT, so a document with no elements is rejected.
        if (state != XmlPullParser.START_TAG) {
            throw new XmlPullParserException("No start tag found");
        }

        String name = parser.getName();
        switch (name) {
            case "gradient":
                name = parser.getName();
                if (!name.equals("gradient")) {
                    throw new XmlPullParserException(parser.getPositionDescription()
                            + ": invalid gradient color tag " + name);
                }

                // Each attribute below is read from the typed array only when the raw
                // android-namespace attribute is present, so absent ones keep the zero defaults
                // set next.
                TypedArray a = TypedArrays.obtain(r, theme, attrs, Styleables.GRADIENT_COLOR);
                startX = startY = endX = endY = centerX = centerY = 0;
                type = 0;
                startColor = centerColor = endColor = color = 0;
                int tileMode = 0;
                radius = 0;

                // Extract the gradient attributes from the XML file, providing default
                // values in case the attributes are not specified.
                if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", "startX") != null) {
                    startX = a.getFloat(8, 0);
                }
                if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", "startY") != null) {
                    startY = a.getFloat(9, 0);
                }
                if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", "endX") != null) {
                    endX = a.getFloat(10, 0);
                }
                if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", "endY") != null) {
                    endY = a.getFloat(11, 0);
                }
                if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", "centerX") != null) {
                    centerX = a.getFloat(3, 0);
                }
                if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", "centerY") != null) {
                    centerY = a.getFloat(4, 0);
                }
                if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", "type") != null) {
                    type = a.getInt(2, 0);
                }
                if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", "startColor") != null) {
                    startColor = a.getColor(0, 0);
                }
                if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", "centerColor")
                        != null) {
                    // This records presence rather than value, so an explicit center color of 0
                    // still yields a three-stop gradient.
                    hasCenterColor = true;
                    centerColor = a.getColor(7, 0);
                }
                if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", "endColor")
                        != null) {
                    endColor = a.getColor(1, 0);
                }
                if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", "tileMode") != null) {
                    tileMode = a.getInt(6, 0);
                }
                if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", "gradientRadius")
                        != null) {
                    radius = a.getFloat(5, 0);
                }
                a.recycle();

                // Extract the gradient colors and offsets from the inflated color
                // entries.
                final int innerDepth = parser.getDepth() + 1;

                final ArrayList<Float> offsetList = new ArrayList<>(20);
                final ArrayList<Integer> colorList = new ArrayList<>(20);

                // Inspect inner elements, start tags only.
                int event;
                while ((event = parser.next()) != XmlPullParser.END_DOCUMENT) {
                    int depth = parser.getDepth();
                    if ((depth < innerDepth) && (event == XmlPullParser.END_TAG)) {
                        break;
                    }
                    if (event != XmlPullParser.START_TAG || depth > innerDepth
                            || !parser.getName().equals("item")) {
                        continue;
                    }

                    a = TypedArrays.obtain(r, theme, attrs, Styleables.GRADIENT_COLOR_ITEM);
                    boolean hasColor = a.hasValue(0);
                    boolean hasOffset = a.hasValue(1);

                    // Save the color and the offset in their respecting lists
                    if(hasColor && hasOffset){
                        color = a.getColor(0, 0);
                        float offset = a.getFloat(1, 0);
                        a.recycle();

                        colorList.add(color);
                        offsetList.add(offset);
                    }else{
                        // <item> tag requires a 'color' attribute and an 'offset' attribute.
                        throw new XmlPullParserException(
                                parser.getPositionDescription() + ": <item> tag requires a 'color' attribute and a 'offset' attribute!");
                    }
                }

                // Item stops take priority: with two items, say color A at offset 0 and color B at
                // offset 1, the startColor, centerColor and endColor attributes are ignored.
                GradientStops gradient = null;
                if (colorList.size() > 0){
                    gradient = new GradientStops(colorList, offsetList);
                }

                if (gradient == null) {
                    if (hasCenterColor) {
                        gradient = new GradientStops(startColor, centerColor, endColor);
                    } else {
                        gradient = new GradientStops(startColor, endColor);
                    }
                }

                Shader gradientShader;
                // Type 1 builds a radial shader, 2 a sweep shader and any other value a linear
                // one; the sweep constructor takes no tile mode, so tileMode only affects linear
                // and radial.
                switch (type) {
                    case 1:
                        // radius stays 0 when gradientRadius is absent, so a radial gradient
                        // without it, or with a negative radius, throws.
                        if (radius <= 0) {
                            throw new XmlPullParserException("<gradient> tag requires 'gradientRadius' "
                                    + "attribute with radial type");
                        }
                        gradientShader = new RadialGradient(centerX, centerY, radius,
                                gradient.colors, gradient.offsets, parseTileMode(tileMode));
                        break;
                    case 2:
                        gradientShader = new SweepGradient(centerX, centerY,
                                gradient.colors, gradient.offsets);
                        break;
                    default:// LINEAR_GRADIENT
                        gradientShader = new LinearGradient(startX, startY, endX, endY,
                                gradient.colors, gradient.offsets, parseTileMode(tileMode));
                        break;
                }
                return new PayloadHolder(gradientShader, null, 0, 13);
            case "selector":
                // The parser is still on the root tag here, so the selector parser reads the whole
                // element itself.
                final ColorStateList colorStateList = ColorStateListParser.inflate(r, parser, attrs, theme);
                int defaultColor = colorStateList.getDefaultColor();
                return new PayloadHolder(null, colorStateList, defaultColor, 13);
            default:
                throw new XmlPullParserException(parser.getPositionDescription()
                        + ": unsupported complex color tag " + name);
        }
    }

    /**
     * 1 maps to REPEAT and 2 to MIRROR; 0 and every other value fall back to CLAMP instead of
     * failing.
     */
    private static Shader.TileMode parseTileMode(int tileMode) {
        switch (tileMode) {
            case 1:
                return Shader.TileMode.REPEAT;
            case 2:
                return Shader.TileMode.MIRROR;
            case 0:
            default:
                return Shader.TileMode.CLAMP;
        }
    }

    /**
     * Only a selector holder can be stateful: a gradient holder has the Shader in payload and null
     * extra, so it returns false.
     */
    public boolean isStateful() {
        return payload == null && extra != null && ((ColorStateList) extra)
                .isStateful();
    }

    public static PayloadHolder parseStatusLine(final String statusLine) {
        try {
            Protocol protocol;
            int lastSpace;
            // Two prefixes are accepted; anything else is rejected below.
            boolean isHttp = statusLine.startsWith("HTTP/1.");
            if(isHttp){
                // Index 8 must be a space (char code 32), so "HTTP/1.1" on its own, at length 8,
                // is rejected.
                if(statusLine.length() < 9 || statusLine.charAt(8) != 32){
                    throw new ProtocolException("Unexpected status line: " + statusLine);
                }
                // Subtracting 48 turns the digit character into its value; only 0 and 1 are
                // accepted, so "HTTP/1.2 200" throws.
                int minorVersion = statusLine.charAt(7) - 48;
                switch(minorVersion){
                    case 0:
                        protocol = Protocol.HTTP_1_0;
                        break;
                    case 1:
                        protocol = Protocol.HTTP_1_1;
                        break;
                    default:
                        throw new ProtocolException("Unexpected status line: " + statusLine);
                }
                // lastSpace is where the status code starts: 9 after "HTTP/1.x ", 4 after "ICY ".
                lastSpace = 9;
            }else if(statusLine.startsWith("ICY ")){
                protocol = Protocol.HTTP_1_0;
                lastSpace = 4;
            }else{
                throw new ProtocolException("Unexpected status line: " + statusLine);
            }

            // The code is exactly three characters: for "HTTP/1.1 200 OK", substring(9, 12) gives
            // "200".
            int codeEnd = lastSpace + 3;
            if(statusLine.length() < codeEnd){
                throw new ProtocolException("Unexpected status line: " + statusLine);
            }
            int code;
            try{
                code = Integer.parseInt(statusLine.substring(lastSpace, codeEnd));
            }catch(NumberFormatException ex){
                throw new ProtocolException("Unexpected status line: " + statusLine);
            }
            String message;
            // Text after the code must start with a space and the message is the rest: "OK" from
            // substring(13). "HTTP/1.1 200" gives an empty message, while "HTTP/1.1 2000" throws.
            if(statusLine.length() > codeEnd){
                if(statusLine.charAt(codeEnd) != 32){
                    throw new ProtocolException("Unexpected status line: " + statusLine);
                }
                message = statusLine.substring(lastSpace + 4);
            }else{
                message = "";
            }
            return new PayloadHolder(protocol, code, message);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Kind 9 with count 1, which readPreference treats as a boolean preference.
     */
    public static PayloadHolder ofBoolean(final String name, final boolean value){
        return new PayloadHolder(name, value, 1, 9);
    }

    /**
     * Count 2 makes readPreference read a long.
     */
    public static PayloadHolder ofLong(final long value, final String name){
        return new PayloadHolder(name, value, 2, 9);
    }

    private final void noop(){
    }

    /**
     * The first count pairs of payload become the map. extra is checked before and again after
     * create, since create receives this holder and is read afterwards, so a duplicate recorded
     * during creation still throws instead of returning the map.
     */
    public PackedMap buildOrThrow() {
        DuplicateKey duplicate = (DuplicateKey) this.extra;
        if (duplicate != null) {
            throw duplicate.toException();
        } else {
            PackedMap map = PackedMap.create(this.count, (Object[]) this.payload, this);
            duplicate = (DuplicateKey) this.extra;
            if (duplicate != null) {
                throw duplicate.toException();
            } else {
                return map;
            }
        }
    }

    @Override
    public p0_2 d(y0_2 input, long targetTime) throws IOException {
        switch (kind) {
            case 3: {
                long startPosition = input.zzn();
                long firstTime = findTimestamp(input);
                long firstPosition = input.zzm();
                // At least 6 bytes, or streamInfo.c if larger, are skipped before the second
                // search, so the second timestamp comes from further on.
                input.a(Math.max(6, ((D0_2) this.payload).c));
                long secondTime = findTimestamp(input);
                long secondPosition = input.zzm();
                // With first 1000, second 2000 and target 1500, the first branch returns
                // firstPosition with the unset time; a target of 2500 gives (-2, secondTime,
                // secondPosition); a target of 500 gives (-1, firstTime, startPosition).
                return firstTime <= targetTime && secondTime > targetTime
                        ? new p0_2(0, -9223372036854775807L, firstPosition)
                        : secondTime <= targetTime ? new p0_2(-2, secondTime, secondPosition)
                        : new p0_2(-1, firstTime, startPosition);
            }
            default: {
                long startPosition = input.zzn();
                // The window is at most 112800 bytes, or what remains before zzo if less.
                int bytesToSearch = (int) Math.min(112800L, input.zzo() - startPosition);
                Rt buffer = (Rt) this.extra;
                buffer.y(bytesToSearch);
                input.n(buffer.a, 0, bytesToSearch);
                // limit is fixed after the buffer is filled; no packet that would end past it is
                // examined.
                int limit = buffer.c;
                long lastEndOffset = -1L;
                long lastTime = -9223372036854775807L;
                long lastStartOffset = -1L;
                // Scan 188-byte packets that start with the sync byte 0x47.
                while (buffer.B() >= 188) {
                    byte[] data = buffer.a;
                    int start;
                    // Skips forward to the next byte equal to 71 from the read position; if none
                    // is found, start reaches limit and the end check below stops the scan.
                    for (start = buffer.b; start < limit && data[start] != 71; start++) {}
                    int end = start + 188;
                    if (end > limit) {
                        break;
                    }
                    // wi.m reads a timestamp for the packet at start using count; the unset value
                    // means this packet has none and it is simply stepped over.
                    long packetTime = wi.m(buffer, start, count);
                    if (packetTime != -9223372036854775807L) {
                        long time = ((Rv) this.payload).d(packetTime);
                        // The first timestamp past the target decides: with no earlier timestamp
                        // the target lies before the window, otherwise the start of the previous
                        // timestamped packet is returned.
                        if (time > targetTime) {
                            return lastTime == -9223372036854775807L
                                    ? new p0_2(-1, time, startPosition)
                                    : new p0_2(0, -9223372036854775807L, startPosition + lastStartOffset);
                        }
                        lastTime = time;
                        lastStartOffset = start;
                        // Close enough stops early: with target 500000 and time 450000, 550000
                        // exceeds the target, so this packet's position is returned at once.
                        if (100000L + lastTime > targetTime) {
                            return new p0_2(0, -9223372036854775807L, startPosition + lastStartOffset);
                        }
                    }
                    // E(end) moves the read position past this packet; lastEndOffset remembers
                    // where the scan reached for the result below.
                    buffer.E(end);
                    lastEndOffset = end;
                }
                // Reaching the end means every timestamp seen was at or below the target, so the
                // last one and the scanned end are reported; with no timestamps at all p0_2.d is
                // returned.
                return lastTime != -9223372036854775807L ? new p0_2(-2, lastTime, startPosition + lastEndOffset)
                        : p0_2.d;
            }
        }
    }

    // Decodes one byte by XOR with a keystream block that is refilled when the block index changes.
    @Override
    public byte j(C5 data, int index) {
        // An 8-byte cache from the BlockSource constructor; count holds the index of the block it
        // currently contains.
        byte[] block = (byte[]) this.payload;
        // The constants computed here set three things used below: the shift that turns index into
        // a block index, the length for the modulo, and the shift pair applied to the result.
        int shiftMask = 2033018190 % 70061690;
        int lengthPartA = (~1264448664 & 0xdd010d8 | 0x4349ac87) + (0x4b5df498 & 0x1c90115b | 0x334ead87) - 1823332376;
        int lengthPartB = 1761855727 % 1384724137;
        int signPartA = (~1661299468 & 0x249082a8 | 0x783ef3af) + (0x63056b0c & 0x6800000 | 0x7b796d35) - -441392543;
        int signPartB = 1694830070 % 1383960411;
        int blockIndex = index
                >>> ((~143154913 & 0x3b285280 | 0x1a31be66) + (0x8885ee1 & 0x61084082 | 0x4846107f) - -2089988634 ^ shiftMask);
        // The block is refilled only when index falls in a different block; count starts at -1, so
        // the first call for index 0 refills, and sequential reads refill once per block.
        if (blockIndex != this.count) {
            ((BlockSource) this.extra).fillBlock(blockIndex, block);
            this.count = blockIndex;
        }
        int signShift = signPartA ^ signPartB;
        int blockLength = lengthPartA ^ lengthPartB;
        // The data byte is XORed with the cached byte at index modulo blockLength, then shifted
        // left and arithmetically right by signShift before narrowing to a byte.
        return (byte) ((data.b(index) ^ block[index % blockLength]) << signShift >> signShift);
    }

    @Override
    public C5 f(C5 data, int start, int end) {
        if (start < 0 || start > end || end > data.a.length) {
            throw new IndexOutOfBoundsException();
        }
        byte[] bytes = new byte[end - start];
        for (int offset = 0; offset < bytes.length; offset++) {
            bytes[offset] = j(data, offset + start);
        }
        return C5.e(bytes);
    }

    @Override
    public void zza(Object o){
        O6 listener = (O6) o;
        // Reading the field forces its class to be initialized.
        int initValue = xQ.v0;
        a7 first = (a7) this.payload;
        a7 second = (a7) this.extra;
        // The listener receives count, payload and extra in the order the kind 11 constructor
        // stored them.
        listener.o(this.count, first, second);
    }

    @Override
    public v5 zzc_3() {
        return new PayloadHolder((BlockSource) this.extra);
    }

    @Override
    public void zzb() {
        // Kind 3 keeps no packet buffer; other kinds pass length 0 and sw.b to their Rt buffer.
        switch (kind) {
            case 3:
                break;
            default: {
                byte[] set = sw.b;
                ((Rt) this.extra).z(0, set);
                break;
            }
        }
    }

    /**
     * Pairs are stored flat: key at 2*i, value at 2*i+1. With count 4 and an 8-slot array, 10
     * slots are needed, so the array grows first. l2.e sees the pair before it is stored; if it
     * throws, the array may have grown but count is unchanged.
     */
    public void appendEntry(Object key, Object value){
        int required = (this.count + 1) * 2;
        Object[] payload = (Object[]) this.payload;
        if(required > payload.length){
            this.payload = Arrays.copyOf(payload, Capacity.expand(payload.length, required));
        }
        l2.e(key, value);
        Object[] objectArray = (Object[]) this.payload;
        final int length = this.count * 2;
        objectArray[length] = key;
        objectArray[length + 1] = value;
        this.count = this.count + 1;
    }

    public void appendEntries(Collection collection) {
        // When the size is known the array grows once for all entries; otherwise appendEntry grows
        // as needed. Elements must be Map.Entry or the loop throws ClassCastException.
        if (Utils.hasKnownSize(collection)) {
            int required = (this.count + collection.size()) * 2;
            Object[] objectArray = (Object[]) this.payload;
            if (required > objectArray.length) {
                this.payload = Arrays.copyOf(objectArray, Capacity.expand(objectArray.length, required));
            }
        }
        for (Map.Entry entry : (Collection<Map.Entry>) collection) {
            appendEntry(entry.getKey(), entry.getValue());
        }
    }

    /**
     * Count 2 gives 2048, count 3 gives 512, any other count 0.
     */
    public int typeFlags() {
        int typeFlags;
        switch(this.count){
            case 2:
                typeFlags = 2048;
            break;
            case 3:
                typeFlags = 512;
            break;
            default:
                typeFlags = 0;
            break;
        }
        return typeFlags;
    }

    /**
     * Returns the value for the largest key not above key, moving a cursor kept in count from its
     * last position, so nearby successive lookups take few steps.
     */
    public Object findFloorValue(final int key){
        SparseArray array = (SparseArray)this.payload;

        // -1 is the starting value from the kind 12 constructor; resetting it to 0 keeps keyAt in
        // range.
        if(this.count == -1){
            this.count = 0;
        }
        // With keys 10, 20, 30 and the cursor at 2, key 25 moves it down to index 1, because 25 is
        // below 30.
        while(this.count > 0 && key < array.keyAt(this.count)){
            this.count--;
        }
        // From index 0, key 25 moves up to 1 because 20 is at most 25, and stops because 30 is
        // above it.
        while(this.count < (array.size() - 1) && key >= array.keyAt(this.count + 1)){
            this.count++;
        }

        // A key below every key leaves the cursor at 0, so key 5 still returns the value for 10.
        return array.valueAt(this.count);
    }

    /**
     * Wraps this holder in a w_2 task with code 11 and hands it to the executor stored in the Q1_2
     * field t; synchronized on this holder.
     */
    public synchronized void postToExecutor(){
        w_2 task = new w_2(11, this);
        Q1_2 q = (Q1_2)this.extra;
        ExecutorService executorService = (ExecutorService)q.t;
        executorService.execute(task);
    }

    /**
     * Same flattened layout as appendEntry, but growth uses pE.d and each pair goes through cE.f
     * first.
     */
    public void appendHashedPair(Object k, Object v){
        final int required = this.count + 1;
        final Object[] entries = (Object[])this.payload;
        final int size = entries.length;
        final int requiredLength = required + required;
        if(requiredLength > size){
            this.payload = Arrays.copyOf(entries, pE.d(size, requiredLength));
        }
        cE.f(k, v);
        Object[] objectArray = (Object[]) this.payload;
        int index = this.count;
        // Doubling turns the pair count into the key slot, for example pair 3 at slot 6.
        index += index;
        objectArray[index] = k;
        objectArray[index + 1] = v;
        this.count = this.count + 1;
    }

    /**
     * Under the kind 7 lock, removes at most one queued entry that is not equal to item but
     * matches it: by field o when zzc is false, by field q when zzc is true and zze false; when
     * both are true nothing is removed.
     */
    public void removeMatching(k8 item){
        synchronized (this.payload) {
            Iterator iterator = ((LinkedList) this.extra).iterator();
            while (iterator.hasNext()) {
                k8 other = (k8) iterator.next();
                if (!zzt.zzh().i().zzc()) {
                    if (!item.equals(other) && other.o.equals(item.o)) {
                        iterator.remove();
                        return;
                    }
                } else if (!zzt.zzh().i().zze() && !item.equals(other) && other.q.equals(item.q)) {
                    iterator.remove();
                    return;
                }
            }
        }
    }

    /**
     * A second callback with the same tag throws. count above 0 means dispatchCreate has already
     * run, so a callback added later is posted to the main looper through DispatchTask; before
     * that it waits for dispatchCreate.
     */
    public void addLifecycleCallback(String tag, TaggedCallback callback){
        Map map = (Map) this.payload;
        if(!map.containsKey(tag)){
            map.put(tag, callback);
            if(this.count > 0){
                Looper mainLooper = Looper.getMainLooper();
                (new MainHandler(mainLooper, 1)).post(new DispatchTask(this, callback, tag, 1));
            }
        }else{
            // 59 is the combined length of the two fixed message pieces, so the builder needs no
            // resize.
            String message = Utils.concat(new StringBuilder(tag.length() + 59), "LifecycleCallback with tag ", tag,
                    " already added to this fragment.");
            throw new IllegalArgumentException(message);
        }

    }

    /**
     * count 1 marks creation for addLifecycleCallback and the bundle is kept in extra. Each
     * callback gets the sub-bundle stored under its tag, or null when the bundle is null or has no
     * entry for it.
     */
    public void dispatchCreate(Bundle bundle) {
        this.count = 1;
        this.extra = bundle;

        Map callbacks = (Map) this.payload;
        Set entries = callbacks.entrySet();
        Iterator iterator = entries.iterator();
        while(iterator.hasNext()){
            Map.Entry entry = (Map.Entry) iterator.next();

            TaggedCallback callback = (TaggedCallback) entry.getValue();
            Bundle state;
            if (bundle != null) {
                state = bundle.getBundle((String) entry.getKey());
            } else {
                state = null;
            }

            callback.onCreate(state);
        }
    }

    /**
     * A null bundle saves nothing. Each callback fills a fresh bundle stored under its tag, the
     * same key dispatchCreate reads back.
     */
    public void dispatchSaveState(Bundle bundle){
        if (bundle != null) {
            Map callbacks = (Map) this.payload;
            Set entries = callbacks.entrySet();
            Iterator iterator = entries.iterator();
            while(iterator.hasNext()){
                Map.Entry entry = (Map.Entry) iterator.next();
                final Bundle state = new Bundle();
                ((TaggedCallback) entry.getValue()).onSaveInstanceState(state);
                bundle.putBundle((String) entry.getKey(), state);
            }
        }
    }


    /**
     * Same as appendEntries but for hashed pairs: one early growth only when the set size is
     * known, then each entry goes through appendHashedPair.
     */
    public void appendHashedEntries(Set set) {
        if(Utils.hasKnownSize(set)){
            int required = this.count + set.size();
            Object[] payloadObjects = (Object[])this.payload;
            int payloadLength = payloadObjects.length;
            int requiredLength = required + required;
            if(requiredLength > payloadLength){
                this.payload = Arrays.copyOf(payloadObjects, pE.d(payloadLength, requiredLength));
            }
        }
        Iterator iterator = set.iterator();
        while(iterator.hasNext()){
            Map.Entry entry = (Map.Entry) iterator.next();
            appendHashedPair(entry.getKey(), entry.getValue());
        }

    }

    /**
     * Steps forward one byte at a time looking for a candidate whose first two bytes equal count
     * and which Ie.m accepts against streamInfo and frameInfo; on success it returns frameInfo.r,
     * and when the search runs within six bytes of zzo it returns streamInfo.j.
     */
    public long findTimestamp(y0_2 input) throws IOException {
        B0_2 frameInfo = (B0_2)this.extra;
        D0_2 streamInfo = (D0_2)this.payload;
        while(input.zzm() < input.zzo() + -6L){
            int packetSyncByte = this.count;
            long positionAnchor = input.zzm();
            // A fresh 17-byte buffer per candidate: 2 bytes already read plus up to 15 more.
            Rt rt = new Rt(17);
            byte[] header = rt.a;
            int read = 0;
            input.n(header, 0, 2);
            if(rt.r(0, ByteOrder.BIG_ENDIAN) == packetSyncByte){
                byte[] data = rt.a;
                int chunk;
                // t may return fewer bytes than asked, so the loop repeats until 15 are read or it
                // returns -1; near the end a shorter candidate is checked with the count actually
                // read.
                for(; read < 15; read += chunk){
                    chunk = input.t(data, 2 + read, 15 - read);
                    if(chunk == -1){
                        break;
                    }
                }
                read += 2;
                rt.C(read);
                // Both branches run zzl and the a call relative to positionAnchor before moving
                // on, and the a(1) below then steps one byte for the next candidate.
                input.zzl();
                input.a((int) (positionAnchor - input.zzn()));
                if(Ie.m(rt, streamInfo, packetSyncByte, frameInfo)){
                    break;
                }
            }else{
                input.zzl();
                input.a((int) (positionAnchor - input.zzn()));
            }
            input.a(1);
        }
        // When the loop ran out, the remaining bytes up to zzo are skipped and the stream-level
        // value is returned instead of a frame timestamp.
        if(input.zzm() >= input.zzo() + -6L){
            input.a((int) (input.zzo() - input.zzm()));
            return streamInfo.j;
        }else{
            return frameInfo.r;
        }
    }


    @Override
    public String toString(){
        // Only kind 1 has its own text; every other kind uses Object's toString.
        switch(kind){
            case 1:
                Protocol protocolVersion = (Protocol) payload;
                String statusMessage = (String) extra;
                final StringBuilder sb = new StringBuilder();
                // Anything but HTTP_1_0 prints as HTTP/1.1, and an ICY line was parsed as
                // HTTP_1_0, so "ICY 200 OK" prints as "HTTP/1.0 200 OK".
                sb.append(protocolVersion == Protocol.HTTP_1_0 ? "HTTP/1.0" : "HTTP/1.1");
                sb.append(' ');
                sb.append(count);
                // An empty message is not null, so "HTTP/1.1 200" prints as "HTTP/1.1 200 " with a
                // trailing space.
                if(statusMessage != null){
                    sb.append(' ');
                    sb.append(statusMessage);
                }
                return sb.toString();
        }
        return super.toString();
    }

    public UE buildChecked() {
        return this.build(true);
    }

    /**
     * With checkDuplicates false, both checks are skipped and whatever UE.d returns is used; the
     * second check exists because UE.d receives this holder and extra is read again afterwards.
     */
    public UE build(boolean checkDuplicates) {
        if (checkDuplicates) {
            vE duplicate = (vE) this.extra;
            if (duplicate != null) {
                throw duplicate.a();
            }
        }
        UE result = UE.d(this.count, (Object[]) this.payload, this);
        if (checkDuplicates) {
            vE duplicate = (vE) this.extra;
            if (duplicate != null) {
                throw duplicate.a();
            }
        }

        return result;
    }

    /**
     * Under the kind 7 lock: when the queue already holds 10 or more, the size is logged and the
     * oldest entry removed before adding, so a full queue of 10 stays at 10. Sequence numbers come
     * from count and rise on every call, even when an entry is dropped.
     */
    public void enqueueBounded(k8 item){
        synchronized (this.payload) {
            LinkedList queue = (LinkedList)this.extra;
            int size = queue.size();
            final int maxSize = 10;
            if (size >= maxSize) {
                size = queue.size();
                StringBuilder message = new StringBuilder(String.valueOf(size).length() + 30);
                message.append("Queue is full, current size = ");
                message.append(size);
                zzo.zzd(message.toString());
                queue.remove(0);
            }
            int index = this.count;
            this.count = index + 1;
            item.l = index;
            item.c();
            queue.add(item);
        }
    }

    /**
     * count picks the type: 1 boolean, 2 long, 3 double, anything else string; payload is the key
     * and extra the default, cast to that type.
     */
    public Object readPreference() {
        String key = (String) this.payload;
        Object defValue = this.extra;
        da preferenceCache = (da) ab.a.get();
        // With no cache the default is returned, unless ab.b holds a value, which throws
        // ClassCastException instead.
        if (preferenceCache == null) {
            if (ab.b.get() != null) {
                throw new ClassCastException();
            }
            return defValue;
        } else {
            SharedPreferences prefs = preferenceCache.a;
            int num = count - 1;
            switch (num) {
                case 0:
                    boolean defVal = (Boolean) defValue;
                    String defaultValue = String.valueOf(defVal);
                    try {
                        // A value stored as a string falls back to parsing: stored "true" gives
                        // Boolean.TRUE.
                        return prefs.getBoolean(key, defVal);
                    } catch (ClassCastException e) {
                        return Boolean.valueOf(prefs.getString(key, defaultValue));
                    }
                case 1:
                    long longVal = (Long) defValue;
                    try {
                        return prefs.getLong(key, longVal);
                    } catch (ClassCastException e) {
                        // A value stored as an int is widened; the long default is narrowed to int
                        // for this lookup.
                        return (long) prefs.getInt(key, (int) longVal);
                    }
                case 2:
                    double doubleVal = (Double) defValue;
                    float floatDefVal = (float) doubleVal;
                    try {
                        // The default is narrowed to float and the result widened back to double;
                        // a string value is parsed with Double.valueOf, which throws
                        // NumberFormatException on non-numeric text.
                        return (double) prefs.getFloat(key, floatDefVal);
                    } catch (ClassCastException e) {
                        String defaultText = String.valueOf(doubleVal);
                        return Double.valueOf(prefs.getString(key, defaultText));
                    }
                default:
                    return prefs.getString(key, (String) defValue);
            }
        }
    }

    /**
     * Kind 6: an empty 8-byte block with index -1, so the first j call fills it from source.
     */
    public PayloadHolder(BlockSource source){
        this.kind = 6;
        this.count = -1;
        this.payload = new byte[8];
        this.extra = source;
    }

    /**
     * Kind 3: B0_2 is filled by Ie.m during findTimestamp, and its r is the timestamp that method
     * returns.
     */
    public PayloadHolder(D0_2 streamInfo, final int syncCode) {
        this.kind = 3;
        this.payload = streamInfo;
        this.count = syncCode;
        this.extra = new B0_2();
    }

    public PayloadHolder(Object payload, Object extra, int count, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.extra = extra;
        this.count = count;
    }

    // The byte parameter only tells this constructor apart from the (int, int) one.
    public PayloadHolder(int kind, byte flag){
        // Kind 7 gets a lock object and empty queue; kind 10 gets 8 slots, room for 4 pairs; kind
        // 12 an empty SparseArray with the cursor at -1; any other kind a synchronized callback
        // map with count 0, meaning not yet created.
        this.kind = kind;
        switch (kind){
            case 7:
                this.payload = new Object();
                this.extra = new LinkedList();
                return;
            case 10:
                int capacity = 4;
                this.payload = new Object[capacity + capacity];
                this.count = 0;
                return;
            case 12:
                this.payload = new SparseArray();
                this.extra = NR.x;
                this.count = -1;
                return;
            default:
                Map map = Collections.synchronizedMap(new CompactMap(0,0));
                this.payload = map;
                this.count = 0;
                return;
        }
    }

    /**
     * Kind 4: the Rt buffer is resized by each seek in d and reused across calls.
     */
    public PayloadHolder(int syncCode, Rv payload){
        this.kind = 4;
        this.count = syncCode;
        this.payload = payload;
        this.extra = new Rt();
    }

    /**
     * A null list becomes an empty list; otherwise an unmodifiable view is kept, so later changes
     * to arrayList still show through. code and str are not stored.
     */
    public PayloadHolder(int code, String str, final int count, ArrayList arrayList, byte[] bytes) {
        kind = 5;
        this.count = count;

        if (arrayList == null) {
            payload = Collections.emptyList();
        } else {
            payload = Collections.unmodifiableList(arrayList);
        }
        extra = bytes;
    }

    public PayloadHolder(Q1_2 source, byte[] bytes) {
        kind = 8;
        // Calling getClass makes a null source throw NullPointerException here rather than later.
        source.getClass();
        extra = source;
        payload = bytes;
    }

    /**
     * Kind 1 is what parseStatusLine builds and toString formats.
     */
    public PayloadHolder(Protocol protocol, final int code, final String message) {
        kind = 1;
        payload = protocol;
        count = code;
        extra = message;
   }

    /**
     * Both branches allocate two slots per pair and start with no pairs stored.
     */
    public PayloadHolder(final int capacity, final int kind){
        this.kind = kind;
        switch(kind){
            case 10:
                this.payload = new Object[capacity + capacity];
                this.count = 0;
                break;
            default:
                this.payload = new Object[capacity * 2];
                this.count = 0;
                break;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable leaves unchanged; the
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
