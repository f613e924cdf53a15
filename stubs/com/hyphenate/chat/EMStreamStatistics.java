// Stand-in for the Hyphenate conference SDK's EMStreamStatistics. Without audio there are no statistics.
package com.hyphenate.chat;

public class EMStreamStatistics {
}
