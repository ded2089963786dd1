package season;

/**
 * The home screen's seasonal themes, named as the server sends them.
 */
public enum Season {
    NONE, RAIN, RAIN2, RAIN3, SNOW, WINTER, BEACH, CHRISTMAS, FALLEN_LEAVES, BLOSSOM, BLOSSOM2,
    BUDDHA, NEWYEAR, CHUSEOK, SOLDIER, FLAG, CHILDREN, NOTICE
}
