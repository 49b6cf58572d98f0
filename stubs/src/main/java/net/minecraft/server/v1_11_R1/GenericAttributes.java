package net.minecraft.server.v1_11_R1;

/** Stand-in for the v1_11_R1 server's attribute keys. */
public class GenericAttributes extends net.minecraft.server.BaseGenericAttributes {
}
