// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.api): the layout type the
// listeners receive and the setters return. The app calls nothing through it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
