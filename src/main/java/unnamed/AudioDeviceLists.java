/*
 * Lists the audio input devices from the AudioManager and turns one device into a map of uid,
 * display name and type. toDescription takes the whole list so that it can tell apart devices that
 * share a product name.
 */
package unnamed;

import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class AudioDeviceLists {
    private AudioDeviceLists() {}

    public static ArrayList<AudioDeviceInfo> inputDevices(AudioManager audioManager) {
        return new ArrayList<>(Arrays.asList(audioManager.getDevices(AudioManager.GET_DEVICES_INPUTS)));
    }

    // Devices sharing a product name are numbered in list order.
    public static Map<String, Object> toDescription(AudioDeviceInfo info, List<AudioDeviceInfo> devices) {
        // String.valueOf turns a null product name into the text "null" instead of failing.
        String name = String.valueOf(info.getProductName());
        int sameName = 0;
        int position = 0;
        for (AudioDeviceInfo other : devices) {
            if (name.equals(String.valueOf(other.getProductName()))) {
                sameName++;
                // This is an identity check: position counts the same-named devices up to and
                // including this one, so the second of two "USB Mic" entries gets 2.
                if (other == info) {
                    position = sameName;
                }
            }
        }
        Map<String, Object> description = new LinkedHashMap<>();
        description.put("uid", String.valueOf(info.getId()));
        // A unique name stays bare, while two "USB Mic" devices become "USB Mic 1" and "USB Mic
        // 2"; if info is not in devices, position stays 0.
        description.put("name", sameName > 1 ? name + " " + position : name);
        description.put("type", info.getType());
        return description;
    }
}
