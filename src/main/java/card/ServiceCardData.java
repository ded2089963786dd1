package card;

/** A service (부가서비스) card printed with the consultation; its info is the service's benefit. */
public class ServiceCardData extends CardData {
}
