// Stand-in for the Hyphenate conference SDK's EMConferenceMember: memberName is EasyUtils.getMediaRequestUid.
package com.hyphenate.chat;

public class EMConferenceMember {
    public String memberName;
    public String memberId;

    public EMConferenceMember(String memberName, String memberId, String extension) {
        this.memberName = memberName;
        this.memberId = memberId;
    }
}
