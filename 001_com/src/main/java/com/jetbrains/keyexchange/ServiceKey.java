package com.jetbrains.keyexchange;

import com.jetbrains.keyexchange.service.LocalService;
import com.jetbrains.keyexchange.service.RemoteService;
import com.jetbrains.thinclient.debugger.breakpoint.request.LineBreakpointSession;
import com.jetbrains.codeWithMe.model.StringTable;

/**
 * Key made of a name and the class type it stands for.
 */
public final class ServiceKey {

    public final static ServiceKey FIRST_KEY;
    public final static ServiceKey SECOND_KEY;
    public final static ServiceKey THIRD_KEY;

    private final String name;
    private final Class type;

    // Decodes the key names chunk by chunk and creates the keys.
    static {
        long key = 139861399676223L;
        String[] names = new String[3];
        int index = 0;
        String encoded = "";
        int encodedLength = ""
                .length();
        char chunkLength = '\u000e';
        int position = -1;
        decode: while (true) {
            position++;
            char[] chunk = encoded.substring(position, position + chunkLength).toCharArray();
            int chunkSize = chunk.length;
            int cursor = 0;
            int limit = chunkSize;
            char[] buffer = chunk;
            int seed = 112;
            int pending;
            if (chunkSize <= 1) {
                pending = 0;
            } else {
                pending = 1;
            }
            while (true) {
                if (pending == 0) {
                    int currentSeed = seed;
                    char[] target = buffer;
                    int slot = cursor;
                    while (true) {
                        char[] out = target;
                        int outSlot = slot;
                        int mask = currentSeed;
                        char value = target[slot];
                        int shift;
                        switch (cursor % 7) {
                            case 0:
                                shift = 30;
                                break;
                            case 1:
                                shift = 20;
                                break;
                            case 2:
                                shift = 16;
                                break;
                            case 3:
                                shift = 107;
                                break;
                            case 4:
                                shift = 70;
                                break;
                            case 5:
                                shift = 29;
                                break;
                            default:
                                shift = 68;
                                break;
                        }
                        out[outSlot] = (char) (value ^ (mask ^ shift));
                        cursor++;
                        if (seed != 0) {
                            break;
                        }
                        currentSeed = seed;
                        target = buffer;
                        slot = seed;
                    }
                    pending = 1;
                    continue;
                }
                int remaining = limit;
                char[] bufferCopy = buffer;
                int seedCopy = seed;
                limit = remaining;
                if (remaining <= cursor) {
                    String decoded = new String(buffer).intern();
                    int limitCopy = limit;
                    names[index++] = decoded;
                    if ((position += chunkLength) < encodedLength) {
                        chunkLength = encoded.charAt(position);
                        break;
                    }
                    FIRST_KEY = new ServiceKey(names[0], LineBreakpointSession.class);
                    SECOND_KEY = new ServiceKey(names[1], LocalService.class);
                    THIRD_KEY = new ServiceKey(names[2], RemoteService.class);
                    break decode;
                }
                pending = 0;
            }
        }
    }

    /**
     * @param name key name
     * @param type {@link Class} type the key stands for
     */
    private ServiceKey(String name, Class type) {
        this.name = name;
        this.type = type;
    }

    /**
     * @return name of the given key.
     */
    static String getName(ServiceKey key) throws IllegalAccessException {
        return (String)StringTable.getField(-3914360106280087811L, 117203227168174L).get(key);
    }

    /**
     * @return {@link Class} type of the given key.
     */
    static Class getType(ServiceKey key) throws IllegalAccessException {
        return (Class)StringTable.getField(798116406596611693L, 8733170667280L).get(key);
    }
}
