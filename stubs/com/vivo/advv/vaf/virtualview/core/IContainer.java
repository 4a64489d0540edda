// Stand-in for the ad SDK's Android container of a virtual view tree, which the tree lacks.
package com.vivo.advv.vaf.virtualview.core;

public interface IContainer {
    ViewBase getVirtualView();
}
