// Stand-in for TakePhoto (com.jph.takephoto.permission.InvokeListener): asked before every
// TakePhoto call; the call goes on only on GRANTED or NOT_NEED.
package com.jph.takephoto.permission;

import com.jph.takephoto.model.InvokeParam;

public interface InvokeListener {
    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}
