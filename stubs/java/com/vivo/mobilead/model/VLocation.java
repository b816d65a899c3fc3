package com.vivo.mobilead.model;

/** Stand-in for the vivo ad SDK (an ad service, not rebuilt here): just what the app calls. */
public class VLocation {
}
