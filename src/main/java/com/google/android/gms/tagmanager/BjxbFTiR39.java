/*
 * Four methods return another BjxbFTiR39, so calls can chain; T returns zjFIY6It.
 */
package com.google.android.gms.tagmanager;

interface BjxbFTiR39 {
  BjxbFTiR39 Mf();
  BjxbFTiR39 Q();
  zjFIY6It T();
    BjxbFTiR39 so();
    BjxbFTiR39 usgm();
}
