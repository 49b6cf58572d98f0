package net.minecraft.server.v1_8_R3;

/** Stand-in for the v1_8_R3 server's attribute keys. */
public class GenericAttributes extends net.minecraft.server.BaseGenericAttributes {
}
