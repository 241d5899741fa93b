// Stand-in for the platform interface com.prilavia.aep.IAepApplicationStateFactory: makes an app's state root.
package com.prilavia.aep;

import com.prilavia.rog.IRogNode;
import com.prilavia.sma.MessageView;

public interface IAepApplicationStateFactory {
    /**
     * The state root, made for the first message that needs it.
     */
    IRogNode createState(MessageView view);
}
